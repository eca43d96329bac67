package co.sylavik.shared.data.enums;

/**
 * How a day of a streak stands: nothing yet, awarded (the day counts), or frozen (a freeze kept
 * the streak). Stored by name (StreakRecord reads it back with valueOf).
 */
public enum StreakState {
    NONE,
    AWARDED,
    FROZEN
}
