package app.common;

import app.storage.DayEndPreference;

import migration.AffectedUsersMigration;

/**
 * What FeatureGateFactory builds from the day-end preference and TodayItemsUseCase holds: it
 * generates the ids the today list's ritual lookup is started with (a new uid each time, which
 * names no stored ritual, so the lookup picks the ritual by time of day), and reports the size of
 * the habit icon catalogue (habit.HabitIcons).
 */
public final class HabitIcons implements habit.HabitIcons {
    public final DayEndPreference dayEndPreference;

    public HabitIcons(DayEndPreference dayEndPreference) {
        this.dayEndPreference = dayEndPreference;
    }

    public final String generateId() {
        return AffectedUsersMigration.newUid();
    }

    @Override
    public int iconCount() {
        return app.animation.HabitIcons.icons.size();
    }
}
