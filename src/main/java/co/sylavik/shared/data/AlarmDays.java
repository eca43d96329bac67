package co.sylavik.shared.data;

/**
 * The weekday mask of a repeating alarm: one hexadecimal digit a day, Monday (Joda day 1) in 0x1
 * up to Sunday (day 7) in 0x1000000; 0 is a one-time alarm.
 */
public final class AlarmDays {
    private AlarmDays() {
    }

    /**
     * The mask of one weekday, e.g. 0x100 for Wednesday (3).
     */
    public static int toMask(int dayOfWeek) {
        return 1 << (4 * (dayOfWeek - 1));
    }

    public static boolean hasDay(Alarm alarm, int dayOfWeek) {
        return (alarm.getRepeatFlags() & toMask(dayOfWeek)) != 0;
    }

    public static boolean repeatsOn(Alarm alarm, int dayOfWeek) {
        return hasDay(alarm, dayOfWeek);
    }
}
