/*
 * Stores the remote config and JSON mapper passed to its constructor as public final fields, with
 * no behaviour of its own.
 */
package app.remoteconfig.reader;

/**
 * Built by app.wiring.ProviderFactory with the dependencies it keeps.
 */
public class RemoteConfigJsonReader {
    public final remoteconfig.RemoteConfig remoteConfig;
    public final co.sylavik.shared.util.JsonMapper jsonMapper;

    public RemoteConfigJsonReader(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
