package prefs;

import app.storage.Storage;

import javax.inject.Provider;

/**
 * Holds the app's preference storage; app.congrat.scenes.MultiTaskHandler (case 14) saves the
 * last synced content URL through {@link #store}.
 */
public class PreferenceStoreHolder {

    public final Provider<Storage> store;

    public PreferenceStoreHolder(Provider<Storage> store) {
        this.store = store;
    }
}
