/*
 * A Dagger provider that fixes the key and default at construction and resolves the storage
 * provider only when get() is called.
 */
package app.factories;

import app.storage.BooleanPreference;
import app.storage.Storage;

/**
 * Gives the BooleanPreference stored under one key, read through the storage on each get().
 */
public final class BooleanPreferenceFactory implements dagger.internal.Provider<BooleanPreference> {
    public final javax.inject.Provider<Storage> storageProvider;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreferenceFactory(javax.inject.Provider<Storage> storageProvider, String key, boolean defaultValue) {
        this.storageProvider = storageProvider;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public BooleanPreference get() {
        // The storage is fetched anew on every call rather than kept, so the preference comes from
        // whichever storage the provider hands out at that moment, with defaultValue passed to
        // getBooleanPreference unchanged.
        return storageProvider.get().getBooleanPreference(key, defaultValue);
    }
}
