package app.factories;

import app.storage.Storage;

import co.sylavik.shared.Ln;

/**
 * Keeps the user id that log lines and crash reports carry in step with the user's storage.
 */
public final class UserStorageListener implements Storage.Listener {
    static final String KEY_USER_ID = "user_id";

    @Override
    public void onStorageChanged(Storage storage, String key) {
        if (KEY_USER_ID.equals(key)) {
            Ln.setUserId(storage.getString(KEY_USER_ID, ""));
        }
    }
}
