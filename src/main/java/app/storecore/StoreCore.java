package app.storecore;

/**
 * Built by app.factories2.ServiceProvider with the dependencies it keeps.
 */
public class StoreCore<T> {
    private final app.callbacks3.SwitchingCallback switchingCallback;
    private final app.persistence.PersistentSource persistentSource;
    private final Object dependency;
    private final app.storecore.ExpiryPolicy expiryPolicy;
    private final app.storecore.EntryHandler entryHandler;

    public StoreCore(app.callbacks3.SwitchingCallback switchingCallback, app.persistence.PersistentSource persistentSource, Object dependency, app.storecore.ExpiryPolicy expiryPolicy, app.storecore.EntryHandler entryHandler) {
        this.switchingCallback = switchingCallback;
        this.persistentSource = persistentSource;
        this.dependency = dependency;
        this.expiryPolicy = expiryPolicy;
        this.entryHandler = entryHandler;
    }
}
