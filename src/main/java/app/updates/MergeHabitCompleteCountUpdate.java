/*
 * Folds the legacy habit_complete_unique_days_count value into the Habit Complete unique-daily
 * event counter in the analytics store, then deletes the legacy key.
 */
package app.updates;

import javax.inject.Provider;
import app.storage.AsyncStorage;
import app.storage.StorageProvider;
import app.updates.AppUpdate;

public final class MergeHabitCompleteCountUpdate implements AppUpdate {
    public final Provider<StorageProvider> analyticsStoreProvider;

    public MergeHabitCompleteCountUpdate(Provider<StorageProvider> provider) {
        this.analyticsStoreProvider = provider;
    }

    @Override
    public final void run() throws Exception {
        AsyncStorage asyncStorage = analyticsStoreProvider.get().get("analytics");
        int uniqueDaysCount = asyncStorage.getInt("habit_complete_unique_days_count", 0);
        // Missing keys read as 0. For example, legacy 3 and current 5 store 8, and a second run
        // adds 0 to the total.
        asyncStorage.putInt("eventUniqueDailyCount_Habit Complete", asyncStorage.getInt("eventUniqueDailyCount_Habit Complete", 0) + uniqueDaysCount);
        asyncStorage.remove("habit_complete_unique_days_count");
    }
}
