package app.storecore;

import app.task.Task;

/**
 * Built by app.factories2.ServiceProvider with the dependencies it keeps: an item is read from the
 * persistent source, and when it is not there it is fetched through the fetcher and persisted
 * first.
 */
public class StoreCore<T> {
    private final Fetcher fetcher;
    private final app.persistence.PersistentSource persistentSource;
    private final Object dependency;
    private final app.storecore.ExpiryPolicy expiryPolicy;
    private final app.storecore.EntryHandler entryHandler;

    public StoreCore(Fetcher fetcher, app.persistence.PersistentSource persistentSource, Object dependency, app.storecore.ExpiryPolicy expiryPolicy, app.storecore.EntryHandler entryHandler) {
        this.fetcher = fetcher;
        this.persistentSource = persistentSource;
        this.dependency = dependency;
        this.expiryPolicy = expiryPolicy;
        this.entryHandler = entryHandler;
    }

    /** Runs in the background: the persisted item, else the fetched one once persisted. */
    @SuppressWarnings("unchecked")
    public Task<T> get(final uc0.a_2 key) {
        return Task.call(() -> {
            Object stored = persistentSource.read(key);
            if (stored == null) {
                persistentSource.write(key, fetcher.fetch(key));
                stored = persistentSource.read(key);
            }
            return (T) stored;
        });
    }

    public void clear(uc0.a_2 key) {
        persistentSource.clear(key);
    }
}
