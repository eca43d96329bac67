package app.values;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.RemoteConfig;

/**
 * Built by app.factories.ServiceFactory (case 26) from remote config and the JSON mapper; no line
 * of the program calls a member of it yet.
 */
public final class RemoteValueProvider {
    public final RemoteConfig remoteConfig;
    public final JsonMapper jsonMapper;

    public RemoteValueProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
