package app.coaching2;

import co.sylavik.shared.util.JsonMapper;
import remoteconfig.RemoteConfig;

/**
 * Built by app.coaching2.ServiceProvider (with id 0) from the two dependencies it keeps.
 */
public final class CoachingConfigProvider {
    public final RemoteConfig remoteConfig;
    public final JsonMapper jsonMapper;

    public CoachingConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
