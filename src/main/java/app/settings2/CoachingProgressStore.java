package app.settings2;

import app.storage.Storage;

import co.sylavik.shared.data.enums.DailyCoachingType;

import org.joda.time.DateTime;

/**
 * Keeps how far the user got in a daily coaching, one value per coaching type and day. While
 * disabled, nothing is read or saved.
 */
public class CoachingProgressStore {
    public final Storage storage;
    public final boolean enabled;

    public CoachingProgressStore(Storage storage, boolean enabled) {
        this.storage = storage;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The key of a coaching type's progress on the day of time. */
    public static String progressKey(DateTime time, DailyCoachingType type) {
        return "coachingProgress_" + type.name() + "_" + time.toLocalDate();
    }

    public void saveProgress(int progress, DateTime time, DailyCoachingType type) {
        if (!enabled) {
            return;
        }
        storage.putInt(progressKey(time, type), progress);
    }
}
