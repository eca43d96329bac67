package settings;

import co.sylavik.shared.data.about.AboutScreenConfig;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The about screen's config from remote config, as the profile screen reads it for its about
 * section; empty while remote config has no entry for it.
 */
public final class RemoteSettings extends BaseConfigProvider<AboutScreenConfig> {

    public RemoteSettings(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public Class<AboutScreenConfig> getConfigClass() {
        return AboutScreenConfig.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return "config_about_screen";
    }
}
