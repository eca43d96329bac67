/*
 * Names the remote config key "config_daily_infographic" and the DailyInfographicConfig class for
 * BaseConfigProvider, and passes the RemoteConfig and JsonMapper to its constructor.
 */
package app.config;

import co.sylavik.shared.mvp.widget.infographic.domain.DailyInfographicConfig;

import co.sylavik.shared.util.JsonMapper;
import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

public final class DailyInfographicConfigProvider extends BaseConfigProvider<DailyInfographicConfig> {
    @Override
    public final Class<DailyInfographicConfig> getConfigClass() {
        return DailyInfographicConfig.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_daily_infographic";
    }

    public DailyInfographicConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }
}
