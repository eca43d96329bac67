package app.texts;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.RemoteConfig;

/**
 * Built by app.factories.ServiceFactory (case 27) from remote config and the JSON mapper; no line
 * of the program calls a member of it yet.
 */
public final class RemoteTextProvider {
    public final RemoteConfig remoteConfig;
    public final JsonMapper jsonMapper;

    public RemoteTextProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
