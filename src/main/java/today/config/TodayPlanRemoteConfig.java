package today.config;

import co.sylavik.shared.mvp.main.today.config.model.TodayPlanConfigJson;

import remoteconfig.BaseConfigProvider;

public final class TodayPlanRemoteConfig extends BaseConfigProvider<TodayPlanConfigJson> {

    /**
     * Constructs a config class that works with RemoteConfig
     */
    protected TodayPlanRemoteConfig() {
        // Provider and mapper are passed as null; this class supplies only the fixed key and
        // target class.
        super(null, null);
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_today_plan";
    }

    @Override
    public final Class<TodayPlanConfigJson> getConfigClass() {
        return TodayPlanConfigJson.class;
    }
}
