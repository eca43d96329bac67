/*
 * Immutable holder for one StorageProvider, fixed at construction.
 */
package app.holder;

import app.storage.StorageProvider;

public final class ValueHolder {
    public final StorageProvider value;

    public ValueHolder(StorageProvider value) {
        this.value = value;
    }
}
