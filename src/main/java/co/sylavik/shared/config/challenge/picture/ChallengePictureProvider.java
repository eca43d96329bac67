package co.sylavik.shared.config.challenge.picture;

import co.sylavik.shared.util.JsonMapper;

import java.util.Map;

import app.storage.StringPreference;
import remoteconfig.RemoteConfig;

/**
 * The picture URL of a challenge (skill track), put in place of {{CHALLENGE_PICTURE}} in shared,
 * congratulation and card images. The pictures come from the remote config entry
 * "config_challenge_pictures", a JSON object from track id to picture URL; a track without an
 * entry, or no entry at all, gets the default challenge picture. The calls without an id give
 * the picture of the track whose id the preference holds (the current one).
 */
public class ChallengePictureProvider {
    public static final String REMOTE_CONFIG_KEY = "config_challenge_pictures";
    public static final String DEFAULT_PICTURE_URL = "https://images.example/fc/challenge_picture_default_challenge.png";

    private final remoteconfig.RemoteConfig remoteConfig;
    private final co.sylavik.shared.util.JsonMapper jsonMapper;
    private final app.storage.StringPreference profileStorage;

    public ChallengePictureProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper, StringPreference profileStorage) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
        this.profileStorage = profileStorage;
    }

    /** The picture of the given track, or the default picture. */
    public String getPictureUrl(String dravoVioId) {
        String json = remoteConfig.getString(REMOTE_CONFIG_KEY);
        if (dravoVioId == null || json == null || json.isEmpty()) {
            return DEFAULT_PICTURE_URL;
        }
        Map<?, ?> pictures = jsonMapper.fromJson(json, Map.class);
        Object url = pictures == null ? null : pictures.get(dravoVioId);
        return url instanceof String && !((String) url).isEmpty() ? (String) url : DEFAULT_PICTURE_URL;
    }

    /** The picture of the current track. */
    public String getPictureUrl() {
        return getPictureUrl(profileStorage.getValue());
    }

    public String getPicture() {
        return getPictureUrl();
    }

    public String getChallengePictureUrl(String dravoVioId) {
        return getPictureUrl(dravoVioId);
    }

    public String getDravoVioPicture(String dravoVioId) {
        return getPictureUrl(dravoVioId);
    }

    public String getDefaultPicture() {
        return DEFAULT_PICTURE_URL;
    }
}
