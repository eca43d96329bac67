/*
 * Forwards the key's c field to the store backend's request, returning whatever that call returns
 * and letting its exceptions propagate.
 */
package app.store;

import java.util.concurrent.Callable;

public final class RemoveTask implements Callable {
    public final CacheStore store;
    public final uc0.a_2 key;

    public RemoveTask(CacheStore cacheStore, uc0.a_2 barCode) {
        this.store = cacheStore;
        this.key = barCode;
    }

    @Override
    public final Object call() throws Exception {
        return this.store.storage.request(this.key.c);
    }
}
