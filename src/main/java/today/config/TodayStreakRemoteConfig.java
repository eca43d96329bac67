/*
 * Binds the base config provider to the fixed key config_today_streak and the
 * TodayStreakConfigJson type. It differs from the plan provider only in key and type, both
 * returned as constants.
 */
package today.config;

import co.sylavik.shared.mvp.main.today.config.model.TodayStreakConfigJson;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

public final class TodayStreakRemoteConfig extends BaseConfigProvider<TodayStreakConfigJson> {

    /**
     * Constructs a config class that works with RemoteConfig
     */
    public TodayStreakRemoteConfig(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_today_streak";
    }

    @Override
    public final Class<TodayStreakConfigJson> getConfigClass() {
        return TodayStreakConfigJson.class;
    }
}
