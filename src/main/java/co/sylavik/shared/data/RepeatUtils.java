package co.sylavik.shared.data;

/**
 * Reads the weekday mask of a repeating alarm: one hexadecimal digit a day, Monday (Joda day 1)
 * in 0x1 up to Sunday (day 7) in 0x1000000.
 */
public final class RepeatUtils {
    private RepeatUtils() {
    }

    public static boolean isActiveOnDay(Alarm alarm, int dayOfWeek) {
        return (alarm.getRepeatFlags() & (1 << (4 * (dayOfWeek - 1)))) != 0;
    }
}
