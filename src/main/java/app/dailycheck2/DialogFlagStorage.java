package app.dailycheck2;

import app.storage.Storage;
import storage.StorageKeys;

/**
 * Flags of the app-update dialogs kept in a key-value storage, each under its owner's name and
 * its own key (AppUpdateDialogsInitializer sets them, WeeklyChallengePresenter reads them).
 */
public class DialogFlagStorage {
    public final Storage keyValueStorage;

    public DialogFlagStorage(Storage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    public void putBoolean(String owner, String key, boolean value) {
        keyValueStorage.putBoolean(StorageKeys.join(owner, key), value);
    }

    public boolean getFlag(String owner, String key) {
        return keyValueStorage.getBoolean(StorageKeys.join(owner, key), false);
    }
}
