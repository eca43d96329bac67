/*
 * Wraps a single Storage reference in a final field; it has no behavior.
 */
package app.storage;

public final class StorageHolder {

    public final Storage storage;

    public StorageHolder(Storage storage) {
        this.storage = storage;
    }

}
