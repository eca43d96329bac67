package app.config;

import co.sylavik.shared.mvp.widget.infographic.domain.DailyInfographicConfig;

import remoteconfig.BaseConfigProvider;

public final class DailyInfographicConfigProvider extends BaseConfigProvider<DailyInfographicConfig> {
    @Override
    public final Class<DailyInfographicConfig> getConfigClass() {
        return DailyInfographicConfig.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        // The config is looked up under this key, so it must match the key defined in remote
        // config.
        return "config_daily_infographic";
    }

    protected DailyInfographicConfigProvider() {
        super(null, null);
    }
}
