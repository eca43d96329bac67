/*
 * Keeps the remote config and JSON mapper it is handed in public final fields; the class declares
 * no methods that read them.
 */
package app.progress;

/**
 * Built by app.wiring.ProviderFactory with the dependencies it keeps.
 */
public class ProgressProvider {
    public final remoteconfig.RemoteConfig remoteConfig;
    public final co.sylavik.shared.util.JsonMapper jsonMapper;

    public ProgressProvider(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
