package co.sylavik.shared.config.challenge.picture;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class ChallengePictureProvider {
    private final remoteconfig.RemoteConfig remoteConfig;
    private final co.sylavik.shared.util.JsonMapper jsonMapper;
    private final app.storage.StringPreference profileStorage;

    public ChallengePictureProvider(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper, app.storage.StringPreference profileStorage) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
        this.profileStorage = profileStorage;
    }
}
