package images;

import co.sylavik.shared.feature.streak.config.data.StreakConfigJson;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The streak feature's remote config (its images, freezes and required actions), read from the
 * "config_streak" entry and cached until the remote config changes.
 */
public class StreakConfigProvider extends BaseConfigProvider<StreakConfigJson> {

    public StreakConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_streak";
    }

    @Override
    public final Class<StreakConfigJson> getConfigClass() {
        return StreakConfigJson.class;
    }
}
