package app.tips;

import co.sylavik.shared.util.JsonMapper;
import remoteconfig.RemoteConfig;

/**
 * Built by app.coaching2.ServiceProvider (for any id outside 0-25) from the two dependencies it keeps.
 */
public final class TipsConfigProvider {
    public final RemoteConfig remoteConfig;
    public final JsonMapper jsonMapper;

    public TipsConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
