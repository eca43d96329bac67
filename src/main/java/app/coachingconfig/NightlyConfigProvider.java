package app.coachingconfig;

import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The NIGHTLY daily coaching config (its time frames and the rest of CoachingConfig), read from the
 * remote config entry "config_coaching_nightly".
 */
public final class NightlyConfigProvider extends BaseConfigProvider<CoachingConfig> {

    public NightlyConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public Class<CoachingConfig> getConfigClass() {
        return CoachingConfig.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return "config_coaching_nightly";
    }
}
