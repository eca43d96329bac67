/*
 * Names the remote config key and target class for the web tab config. BaseConfigProvider uses
 * them with the remote config and JSON mapper passed to the constructor.
 */
package app.webtab;

import co.sylavik.shared.mvp.web.config.WebTabConfig;

import remoteconfig.BaseConfigProvider;

public final class WebTabConfigProvider extends BaseConfigProvider<WebTabConfig> {

    public WebTabConfigProvider(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public final Class<WebTabConfig> getConfigClass() {
        return WebTabConfig.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_web_tab";
    }
}
