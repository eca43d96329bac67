package app.store;

import app.storage.Storage;

/**
 * Reads a value from its store by key off the calling thread (app.content4.TaskContinuation 15
 * runs app.callables.IndexedCallable 10 over the store).
 */
public final class StoreLoader {
    public final Storage store;

    public StoreLoader(Storage store) {
        this.store = store;
    }
}
