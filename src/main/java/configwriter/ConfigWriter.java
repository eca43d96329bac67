/*
 * Keeps a RemoteConfig and a JsonMapper in two public final fields assigned by the constructor;
 * the class itself defines no other members.
 */
package configwriter;

/**
 * Built by app.factories.DataProviderFactory2 with the dependencies it keeps.
 */
public class ConfigWriter {
    public final remoteconfig.RemoteConfig remoteConfig;
    public final co.sylavik.shared.util.JsonMapper jsonMapper;

    public ConfigWriter(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
