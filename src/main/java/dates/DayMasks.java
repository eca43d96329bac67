package dates;

import org.joda.time.DateTime;

/**
 * Weekday masks of alarms: one hexadecimal digit a day, Monday in 0x1 up to Sunday in 0x1000000.
 */
public final class DayMasks {
    private DayMasks() {
    }

    /**
     * An empty mask (a one-time reminder) excludes no day.
     */
    public static boolean isExcluded(DateTime day, int mask) {
        if (mask == 0) {
            return false;
        }
        return (mask & (1 << (4 * (day.getDayOfWeek() - 1)))) == 0;
    }
}
