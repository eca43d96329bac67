/*
 * Deletes the user_goal key from the user storage if present; a missing key leaves the storage
 * unchanged, so repeating the task has no further effect.
 */
package app.migration;

import javax.inject.Provider;
import app.storage.AsyncStorage;
import app.storage.StorageProvider;
import app.updates.AppUpdate;

/**
 * Migration task that removes the user_goal preference.
 */
public final class UserGoalCleanupTask implements AppUpdate {
    public final Provider<StorageProvider> prefsProvider;

    public UserGoalCleanupTask(Provider<StorageProvider> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final void run() throws Exception {
        StorageProvider storageProvider = prefsProvider.get();
        AsyncStorage user = storageProvider.get("user");
        if (user.contains("user_goal")) {
            user.remove("user_goal");
        }
    }
}
