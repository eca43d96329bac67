/*
 * Keeps the user storage and the analytics metadata provider it is given at construction as public
 * final fields; it has no methods of its own.
 */
package analyticsbridge;

/**
 * Built by app.factories.DataProviderFactory2 with the dependencies it keeps.
 */
public class SettingsDispatcher {
    public final app.storage.UserStorage userStorage;
    public final metadata.AnalyticsMetadataProvider metadataProvider;

    public SettingsDispatcher(app.storage.UserStorage userStorage, metadata.AnalyticsMetadataProvider metadataProvider) {
        this.userStorage = userStorage;
        this.metadataProvider = metadataProvider;
    }
}
