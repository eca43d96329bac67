package config;

import java.util.Optional;

import co.sylavik.shared.data.superpower.SuperPowerConfig;
import co.sylavik.shared.data.superpower.SuperPowerConfigItem;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The super powers a challenge offers, from the remote config: one SuperPowerConfigItem per
 * challenge id.
 */
public final class SuperPowerConfigProvider extends BaseConfigProvider<SuperPowerConfig> {

    public SuperPowerConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public Class<SuperPowerConfig> getConfigClass() {
        return SuperPowerConfig.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return "config_super_powers";
    }

    /** Drops the cached config, so the next read parses the remote value again. */
    public void refresh() {
        onFetch(true);
    }

    /** Empty when there is no config or none for this challenge. */
    public Optional<SuperPowerConfigItem> getConfigItem(String challengeId) {
        return getConfig().map(config -> config.getConfigMap().get(challengeId));
    }
}
