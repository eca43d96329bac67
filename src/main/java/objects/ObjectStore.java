package objects;

import app.storage.Storage;

/**
 * Built by app.factories.AppServiceFactory (case 13) from a storage; no line of the program calls
 * a member of it yet.
 */
public final class ObjectStore {
    public final Storage storage;

    public ObjectStore(Storage storage) {
        this.storage = storage;
    }
}
