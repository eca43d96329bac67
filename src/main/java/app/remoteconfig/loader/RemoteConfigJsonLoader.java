/*
 * Holds the remote config and JSON mapper it is built with as public final fields and adds no
 * behaviour of its own.
 */
package app.remoteconfig.loader;

/**
 * Built by app.wiring.ProviderFactory with the dependencies it keeps.
 */
public class RemoteConfigJsonLoader {
    public final remoteconfig.RemoteConfig remoteConfig;
    public final co.sylavik.shared.util.JsonMapper jsonMapper;

    public RemoteConfigJsonLoader(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
