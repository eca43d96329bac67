package co.sylavik.shared.data.enums;

/**
 * What happened to a habit or a ritual in a logged event. Rows store name(), so the names must not
 * change.
 */
public enum HabitEventType {
    NONE,
    HABIT_START,
    HABIT_COMPLETE,
    HABIT_SKIP,
    HABIT_SNOOZE,
    HABIT_UNCHECK,
    RITUAL_START,
    RITUAL_COMPLETE,
    RITUAL_PARTIALLY_COMPLETE,
    RITUAL_SKIP,
    RITUAL_SNOOZE,
    RITUAL_UNCHECK,
    RITUAL_PARTIALLY_UNCHECK;

    /** The day state an event shows as: done for a completed habit or ritual, else nothing. */
    public ItemKind asSimple() {
        return this == HABIT_COMPLETE || this == RITUAL_COMPLETE ? ItemKind.COMPLETE : ItemKind.NONE;
    }
}
