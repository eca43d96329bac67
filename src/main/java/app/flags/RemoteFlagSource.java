/*
 * Holds the remote config and the JSON mapper as public final fields, set once by the constructor;
 * the class has no behaviour of its own.
 */
package app.flags;

/**
 * Built by app.factories.PairSwitchProvider with the dependencies it keeps.
 */
public class RemoteFlagSource {
    public final remoteconfig.RemoteConfig remoteConfig;
    public final co.sylavik.shared.util.JsonMapper jsonMapper;

    public RemoteFlagSource(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
