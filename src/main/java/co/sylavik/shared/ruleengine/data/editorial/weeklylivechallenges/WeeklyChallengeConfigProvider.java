package co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import app.config.ConfigProvider;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The weekly live challenges GetWeeklyChallengeUseCase looks a week day up in: a JSON array of
 * WeeklyChallengeConfigJson read from the remote config under "config_weekly_live_challenges" (named
 * as its siblings "config_automated_live_challenges" and "config_manual_live_challenges" are).
 */
public final class WeeklyChallengeConfigProvider implements ConfigProvider<List<WeeklyChallengeConfigJson>> {
    private final BaseConfigProvider<WeeklyChallengeConfigJson[]> remoteConfig;

    public WeeklyChallengeConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        this.remoteConfig = new BaseConfigProvider<WeeklyChallengeConfigJson[]>(remoteConfig, jsonMapper) {
            @Override
            public Class<WeeklyChallengeConfigJson[]> getConfigClass() {
                return WeeklyChallengeConfigJson[].class;
            }

            @Override
            public String getRemoteConfigKey() {
                return "config_weekly_live_challenges";
            }
        };
    }

    @Override
    public Optional<List<WeeklyChallengeConfigJson>> getConfig() {
        return remoteConfig.getConfig().map(Arrays::asList);
    }
}
