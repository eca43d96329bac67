package config;

import co.sylavik.shared.config.share.model.ShareConfigs;
import co.sylavik.shared.util.JsonMapper;

import java.util.Optional;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The share settings (ShareConfigs) from the remote config, under the key "config_share";
 * ShareDataGenerator reads them when it builds a share.
 */
public final class ConfigHolder extends BaseConfigProvider<ShareConfigs> {

    public ConfigHolder(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public Class<ShareConfigs> getConfigClass() {
        return ShareConfigs.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return "config_share";
    }

    /** Empty when the remote config holds no share settings or they do not parse. */
    public Optional<ShareConfigs> getShareConfigs() {
        return getConfig();
    }
}
