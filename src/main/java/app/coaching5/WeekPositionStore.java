/*
 * Reads per-type daily coaching values from key-value storage, under keys built by StringConcat
 * from a prefix, "_" and the type name. The current week position defaults to 1. The notification
 * setting is an int: a missing value, read as -1, gives empty, a positive value gives true, and
 * any other value gives false.
 */
package app.coaching5;

import app.text.StringConcat;

import app.storage.Storage;

import co.sylavik.shared.data.enums.DailyCoachingType;

import java.util.Optional;

/**
 * The store for data that relates to finding current week for daily coaching.
 */
public final class WeekPositionStore {
    public final Storage keyValueStore;

    public WeekPositionStore(Storage keyValueStore) {
        this.keyValueStore = keyValueStore;
    }

    public static String buildPrefKey(String prefix, DailyCoachingType type) {
        return StringConcat.builder(prefix, "_")
                .append(type.name())
                .toString();
    }

    public final int getCurrentWeekPosition(DailyCoachingType type) {
        return keyValueStore.getInt(buildPrefKey("daily_coaching_current_week_position", type), 1);
    }

    public final Optional<Boolean> getNotificationsEnabled(DailyCoachingType type) {
        int flagEnabled = keyValueStore.getInt(buildPrefKey("daily_coaching_notifications_enabled", type), -1);
        if (flagEnabled == -1) return Optional.empty();
        return Optional.of(flagEnabled > 0);
    }
}
