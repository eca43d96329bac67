package app.tabs;

import co.sylavik.shared.util.JsonMapper;
import remoteconfig.RemoteConfig;

/**
 * Built by app.coaching2.ServiceProvider (with id 21) from the two dependencies it keeps.
 */
public final class TabsConfigProvider {
    public final RemoteConfig remoteConfig;
    public final JsonMapper jsonMapper;

    public TabsConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
