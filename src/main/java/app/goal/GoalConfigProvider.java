package app.goal;

import co.sylavik.shared.util.JsonMapper;
import remoteconfig.RemoteConfig;

/**
 * Built by app.coaching2.ServiceProvider (with id 18) from the two dependencies it keeps.
 */
public final class GoalConfigProvider {
    public final RemoteConfig remoteConfig;
    public final JsonMapper jsonMapper;

    public GoalConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
