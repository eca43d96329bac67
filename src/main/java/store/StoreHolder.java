/*
 * Holds one UserStorage instance in a public final field.
 */
package store;

import app.storage.UserStorage;

public final class StoreHolder {
    public final UserStorage store;

    public StoreHolder(UserStorage store) {
        this.store = store;
    }
}
