package app.live;

import co.sylavik.shared.util.JsonMapper;
import remoteconfig.RemoteConfig;

/**
 * Built by app.coaching2.ServiceProvider (with id 23) from the two dependencies it keeps.
 */
public final class LiveConfigProvider {
    public final RemoteConfig remoteConfig;
    public final JsonMapper jsonMapper;

    public LiveConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
