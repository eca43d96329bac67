/*
 * Binds the base config provider to the fixed key config_today_plan, with TodayPlanConfigJson as
 * the type it works with. The constructor only forwards its two services to the superclass.
 */
package today.config;

import co.sylavik.shared.mvp.main.today.config.model.TodayPlanConfigJson;

import remoteconfig.BaseConfigProvider;

public final class TodayPlanRemoteConfig extends BaseConfigProvider<TodayPlanConfigJson> {

    /**
     * Constructs a config class that works with RemoteConfig
     */
    public TodayPlanRemoteConfig(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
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
