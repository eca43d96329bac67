/*
 * Starts the daily check host for every user and stops it again for users who are premium and
 * logged in. It then removes four stale keys from the uipref storage. The host handling and the
 * key removals do not depend on each other, and each key is removed only if present.
 */
package app.migration;

import app.auth.UserAuthManager;
import app.dailycheck2.DailyCheckHost;
import javax.inject.Provider;
import app.storage.AsyncStorage;
import app.storage.StorageProvider;
import app.storage.UserStorage;
import app.updates.AppUpdate;

/**
 * Migration task that starts the daily check host (stopping it again for premium,
 * logged-in users) and removes the add-alarm tip and past-days UI preferences.
 */
public final class PreferenceCleanupTask implements AppUpdate {
    public final Provider<UserStorage> userProvider;
    public final Provider<UserAuthManager> subscriptionProvider;
    public final Provider<DailyCheckHost> trackerProvider;
    public final Provider<StorageProvider> prefsProvider;

    public PreferenceCleanupTask(Provider<UserStorage> userProvider, Provider<UserAuthManager> subscriptionProvider, Provider<DailyCheckHost> trackerProvider, Provider<StorageProvider> prefsProvider) {
        this.userProvider = userProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.trackerProvider = trackerProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final void run() throws Exception {
        UserStorage userStorage = userProvider.get();
        UserAuthManager userAuthManager = subscriptionProvider.get();
        DailyCheckHost dailyCheckHost = trackerProvider.get();
        StorageProvider storageProvider = prefsProvider.get();
        // Both branches start the host. The else branch, reached only when the user is premium and
        // logged in, follows start with stop. For example, a logged-in free user ends with the
        // host started.
        if (!userStorage.isPremium() || !userAuthManager.isLoggedIn()) {
            dailyCheckHost.start();
        } else {
            dailyCheckHost.start();
            dailyCheckHost.stop();
        }
        // The add-alarm tip counters and the past_days entries are the only keys touched; other
        // uipref values are left alone.
        AsyncStorage uiPref = storageProvider.get("uipref");
        if (uiPref.contains("DoneCountShowAddAlarmTip")) {
            uiPref.remove("DoneCountShowAddAlarmTip");
        }
        if (uiPref.contains("LastDoneShowAddAlarmTip")) {
            uiPref.remove("LastDoneShowAddAlarmTip");
        }
        if (uiPref.contains("past_days_rituals")) {
            uiPref.remove("past_days_rituals");
        }
        if (uiPref.contains("past_days_skip")) {
            uiPref.remove("past_days_skip");
        }
    }
}
