/*
 * Serves the share settings for challenges from the remote config entry "config_challenge_share",
 * which is read as ChallengeShareConfigJson. Each share method looks up one config instance for
 * the given string through configInstance, takes one section of it and turns that section into its
 * model with toModel. Because every share method goes through configInstance, each one throws the
 * same IllegalStateException while no config is available.
 */
package app.challenge.share;

import co.sylavik.shared.config.challenge.share.json.ChallengeShareConfigJson;
import co.sylavik.shared.config.challenge.share.json.ConfigInstanceJson;
import co.sylavik.shared.util.JsonMapper;

import java.util.Optional;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;
import sharing.ShareFromEditorialConfig;
import sharing.ShareFromFeedTopBarConfig;
import sharing.ShareFromHomeCardConfig;
import sharing.ShareAfterSubscribedConfig;

public final class ChallengeShareLookup extends BaseConfigProvider<ChallengeShareConfigJson> implements ShareLookup {

    public final co.sylavik.shared.config.challenge.picture.ChallengePictureProvider pictureConfig;

    public ChallengeShareLookup(RemoteConfig remoteConfig, JsonMapper jsonMapper, co.sylavik.shared.config.challenge.picture.ChallengePictureProvider pictureConfig) {
        super(remoteConfig, jsonMapper);
        this.pictureConfig = pictureConfig;
    }

    @Override
    public final ShareFromHomeCardConfig shareFromHomeCard(String id) {
        return configInstance(id).getShareFromHomeCard().toModel();
    }

    @Override
    public final ShareFromEditorialConfig shareFromEditorial(String id) {
        return configInstance(id).getShareFromEditorial().toModel();
    }

    @Override
    public final ShareAfterSubscribedConfig shareAfterSubscribed(String challengeTitle) {
        // The challenge title is the lookup key here, the same key the other methods receive as an
        // id.
        return configInstance(challengeTitle).getShareAfterSubscribed().toModel();
    }

    @Override
    public final Class<ChallengeShareConfigJson> getConfigClass() {
        return ChallengeShareConfigJson.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_challenge_share";
    }

    @Override
    public final ShareFromFeedTopBarConfig shareFromDiscussionTopBar(String id) {
        return configInstance(id).getShareFromDiscussionTopBar().toModel();
    }

    /**
     * Returns only when getConfig yields a value. The JSON class's getProperConfig decides which
     * instance matches the id, including when the id is unknown.
     */
    public final ConfigInstanceJson configInstance(String id) {
        Optional<ChallengeShareConfigJson> config = getConfig();
        if (config.isPresent()) {
            return config.get().getProperConfig(id);
        }
        // The message names the remote key rather than the id, since the whole config is missing
        // and not just one instance.
        throw new IllegalStateException("could not find config for: config_challenge_share");
    }
}
