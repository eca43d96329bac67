package app.factories;

/**
 * Built by app.wiring.ProviderFactory with the dependencies it keeps.
 */
public class StorageFactory {
    public final app.storage.Storage storage;

    public StorageFactory(app.storage.Storage storage) {
        this.storage = storage;
    }
}
