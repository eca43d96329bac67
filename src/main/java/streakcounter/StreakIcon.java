package streakcounter;

/**
 * The flame the streak counter shows, in the order of the counter state's icon number (1 is
 * INACTIVE): no streak, an ongoing streak, a streak kept by a freeze, one or two completions
 * today, and the evening alert of a streak not yet kept today.
 */
public enum StreakIcon {
    INACTIVE,
    ACTIVE,
    FREEZE,
    SILVER,
    GOLD,
    ALERT;

    /** The icon of a counter state's icon number; numbers out of range show INACTIVE. */
    public static StreakIcon of(int number) {
        StreakIcon[] icons = values();
        return number >= 1 && number <= icons.length ? icons[number - 1] : INACTIVE;
    }
}
