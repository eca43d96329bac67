package app.tabsconfig;

import co.sylavik.shared.mvp.tabs.domain.model.CentralTabConfigJson;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The central tab's settings (its icon and deep link) from remote config under the key below; the
 * tab icon loader reads the central tab's icon from it.
 */
public final class TabIconProviderSource extends BaseConfigProvider<CentralTabConfigJson> {

    public TabIconProviderSource(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public final Class<CentralTabConfigJson> getConfigClass() {
        return CentralTabConfigJson.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_central_tab";
    }
}
