package co.sylavik.shared.data.enums;

/**
 * What happened to a habit or a ritual in a logged event. Rows store name(), so the names must not
 * change. The order is the one its ordinal() readers number (HabitCompletionTask,
 * CheckInProcessor, RitualStatsRecorder): 2 habit complete, 3 habit uncheck, 4 skip, 5 snooze,
 * 8 to 14 the ritual's start, complete, partial, skip, snooze, partial uncheck and uncheck. No
 * code names the events at 6 and 7; they only hold their places.
 */
public enum HabitEventType {
    NONE,
    HABIT_START,
    HABIT_COMPLETE,
    HABIT_UNCHECK,
    HABIT_SKIP,
    HABIT_SNOOZE,
    UNNAMED_6,
    UNNAMED_7,
    RITUAL_START,
    RITUAL_COMPLETE,
    RITUAL_PARTIALLY_COMPLETE,
    RITUAL_SKIP,
    RITUAL_SNOOZE,
    RITUAL_PARTIALLY_UNCHECK,
    RITUAL_UNCHECK;

    /** The day state an event shows as: done for a completed habit or ritual, else nothing. */
    public ItemKind asSimple() {
        return this == HABIT_COMPLETE || this == RITUAL_COMPLETE ? ItemKind.COMPLETE : ItemKind.NONE;
    }
}
