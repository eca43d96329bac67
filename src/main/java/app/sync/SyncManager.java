/*
 * Holds the sync API, the sync state store and the change repository it is constructed with; it
 * defines no methods, so these fields are only set here.
 */
package app.sync;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class SyncManager {
    private final app.syncapi.SyncApi syncApi;
    private final app.sync.SyncStateStore syncStateStore;
    private final app.repository.ChangeRepository changeRepository;

    public SyncManager(app.syncapi.SyncApi syncApi, app.sync.SyncStateStore syncStateStore, app.repository.ChangeRepository changeRepository) {
        this.syncApi = syncApi;
        this.syncStateStore = syncStateStore;
        this.changeRepository = changeRepository;
    }
}
