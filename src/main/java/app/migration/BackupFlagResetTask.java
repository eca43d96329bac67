/*
 * Resets the firstBackupPerformed flag to false in the BackupManager storage, then starts the
 * daily check host. It stops the host straight away when the user is both premium and logged in.
 * All four dependencies are fetched from their providers before any write.
 */
package app.migration;

import app.auth.UserAuthManager;
import app.dailycheck2.DailyCheckHost;
import javax.inject.Provider;
import app.storage.StorageProvider;
import app.storage.UserStorage;
import app.updates.AppUpdate;

/**
 * Migration task that clears the first-backup-performed flag,
 * starts the daily check host, and stops it for premium, logged-in users.
 */
public final class BackupFlagResetTask implements AppUpdate {
    public final Provider<UserStorage> userProvider;
    public final Provider<UserAuthManager> subscriptionProvider;
    public final Provider<DailyCheckHost> trackerProvider;
    public final Provider<StorageProvider> prefsProvider;

    public BackupFlagResetTask(Provider<UserStorage> userProvider, Provider<UserAuthManager> subscriptionProvider, Provider<DailyCheckHost> trackerProvider, Provider<StorageProvider> prefsProvider) {
        this.userProvider = userProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.trackerProvider = trackerProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final void run() throws Exception {
        UserStorage userStorage = userProvider.get();
        UserAuthManager userAuthManager = subscriptionProvider.get();
        DailyCheckHost habitSpaceTracker = trackerProvider.get();
        StorageProvider storageProvider = prefsProvider.get();
        // The flag is written before the host is touched, so it is reset whatever the premium and
        // login state.
        storageProvider.get("BackupManager").putBoolean("firstBackupPerformed", false);
        habitSpaceTracker.start();
        // Both conditions are needed to stop the host; a premium user who is logged out keeps it
        // started.
        if (userStorage.isPremium() && userAuthManager.isLoggedIn()) {
            habitSpaceTracker.stop();
        }
    }
}
