/*
 * Keeps the remote config and JSON mapper it is built with in public final fields; it defines no
 * methods beyond its constructor.
 */
package app.remoteconfig.provider;

/**
 * Built by app.wiring.ProviderFactory with the dependencies it keeps.
 */
public class RemoteConfigJsonProvider {
    public final remoteconfig.RemoteConfig remoteConfig;
    public final co.sylavik.shared.util.JsonMapper jsonMapper;

    public RemoteConfigJsonProvider(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
