package today.config;

import co.sylavik.shared.mvp.main.today.config.model.TodayStreakConfigJson;

import remoteconfig.BaseConfigProvider;

public final class TodayStreakRemoteConfig extends BaseConfigProvider<TodayStreakConfigJson> {

    /**
     * Constructs a config class that works with RemoteConfig
     */
    protected TodayStreakRemoteConfig() {
        // Provider and mapper are passed as null; this class supplies only the fixed key and
        // target class.
        super(null, null);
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
