package app.config;

/**
 * Built by app.factories.PairSwitchProvider with the dependencies it keeps.
 */
public class DataFileStore {
    public final app.storage2.FileStorage fileStorage;
    public final gi0.x_2 store;

    public DataFileStore(app.storage2.FileStorage fileStorage, gi0.x_2 store) {
        this.fileStorage = fileStorage;
        this.store = store;
    }
}
