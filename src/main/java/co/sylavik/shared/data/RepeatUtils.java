package co.sylavik.shared.data;

/**
 * Reads the weekday mask of a repeating alarm (see {@link AlarmDays}).
 */
public final class RepeatUtils {
    private RepeatUtils() {
    }

    public static boolean isActiveOnDay(Alarm alarm, int dayOfWeek) {
        return AlarmDays.repeatsOn(alarm, dayOfWeek);
    }
}
