/*
 * Holds three one-off migrations in one class, picked by the taskId given at construction. Case 0
 * deletes a task_queue file, case 1 repairs the OnboardingComplete event counters, and any other
 * value drops the referrerIsAppInvite flag. The single raw provider must yield the type the chosen
 * branch casts to (FileStorage, StorageProvider or UserStorage), otherwise the cast throws
 * ClassCastException.
 */
package app.migration;

import co.sylavik.shared.Ln;
import app.storage2.FileStorage;
import javax.inject.Provider;
import app.storage.AsyncStorage;
import app.storage.Storage;
import app.storage.StorageProvider;
import app.storage.UserStorage;
import app.updates.AppUpdate;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LegacyDataUpgradeTask implements AppUpdate {

    public final int taskId;
    public final Provider dependencyProvider;

    public LegacyDataUpgradeTask(Provider provider, int id) {
        this.taskId = id;
        this.dependencyProvider = provider;
    }

    @Override
    public final void run() {
        int id = taskId;
        Provider dependencyProvider = this.dependencyProvider;
        // taskId selects which migration this instance performs
        switch (id) {
            case 0:
                FileStorage fileStorage = (FileStorage) dependencyProvider.get();
                try {
                    // The file is looked up under the root directory's name. Any exception is
                    // logged and swallowed, so the task still completes.
                    File file = fileStorage.getFileIn(fileStorage.getRootDirectory().getName(), "task_queue");
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    Ln.e("VersionUpdate22", e, "Failed to delete old task_queue");
                }
                break;
            case 1:
                StorageProvider storageProvider = (StorageProvider) dependencyProvider.get();
                AsyncStorage storage = storageProvider.get("BehaviourManager");

                String onboardingCompleteEvent = "eventCount_OnboardingComplete";
                // Repairs only when the count is above 1 and both timestamps exist. Example: a
                // count of 3 with a first time on a Tuesday becomes a count of 1, a last time
                // equal to the first time, and an onboardingCompleteDay of "tuesday".
                if (storage.contains(onboardingCompleteEvent) && storage.getInt(onboardingCompleteEvent, 0) > 1) {
                    String firstTimeKey = "eventFirstTime_OnboardingComplete";

                    if (storage.contains("eventLastTime_OnboardingComplete") && storage.contains(firstTimeKey)) {
                        long firstTime = storage.getLong(firstTimeKey, -1L);
                        String currentLastTime = "eventLastTime_OnboardingComplete";
                        storage.putLong(currentLastTime, firstTime);
                        storage.putInt(onboardingCompleteEvent, 1);
                        AsyncStorage completeOnboardingStorage = storageProvider.get("user");
                        // The English locale fixes the weekday name regardless of device language;
                        // the default time zone decides which day the timestamp falls on.
                        SimpleDateFormat dayNameFormatter = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                        String dayName = dayNameFormatter.format(firstTime);
                        String onboardingDayName = dayName.toLowerCase();
                        completeOnboardingStorage.putString("onboardingCompleteDay", onboardingDayName);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any taskId other than 0 or 1 lands here.
                UserStorage userStorage = (UserStorage) dependencyProvider.get();
                Storage prefs = userStorage.store;

                if (prefs.contains("referrerIsAppInvite")) {
                    prefs.remove("referrerIsAppInvite");
                    return;
                }
                return;
        }
    }
}
