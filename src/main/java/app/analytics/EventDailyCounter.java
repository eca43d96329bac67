/*
 * Reads per-event daily unique counts from the storage named analytics.
 */
package app.analytics;

import app.storage.Storage;
import app.storage.StorageProvider;

public final class EventDailyCounter {
    public final Storage analyticsPrefs;

    public EventDailyCounter(StorageProvider storageProvider) {
        this.analyticsPrefs = storageProvider.get("analytics");
    }

    /**
     * Spaces are stripped from the event name to build the key. For example, Habit Complete reads
     * eventUniqueDailyCount_HabitComplete. A missing key gives 0.
     */
    public final int getDailyUniqueCount(final String str) {
        return this.analyticsPrefs.getInt("eventUniqueDailyCount_" + str.replace(" ", ""), 0);
    }
}
