/*
 * Names the premium switches entry for BaseConfigProvider: the remote config key it is stored
 * under and the class its value maps to, with the remote config and JSON mapper passed straight to
 * the base constructor.
 */
package premiumswitches;

import co.sylavik.shared.mvp.profile.premiumswitches.data.PremiumSwitchesConfig;
import co.sylavik.shared.util.JsonMapper;

import java.util.Random;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The premium switches config from remote config; RANDOM picks which switch the profile shows.
 */
public final class PremiumSwitchesConfigProvider extends BaseConfigProvider<PremiumSwitchesConfig> {
    /**
     * Static, so every provider instance draws from one shared sequence.
     */
    public static final Random RANDOM = new Random();

    public PremiumSwitchesConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public Class<PremiumSwitchesConfig> getConfigClass() {
        return PremiumSwitchesConfig.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return "config_premium_switches";
    }
}
