/*
 * Keeps the remote config and the JSON mapper it is given at construction as public final fields;
 * it has no methods of its own.
 */
package app.achievement;

/**
 * Built by app.wiring.ProviderFactory with the dependencies it keeps.
 */
public class AchievementProvider {
    public final remoteconfig.RemoteConfig remoteConfig;
    public final co.sylavik.shared.util.JsonMapper jsonMapper;

    public AchievementProvider(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
    }
}
