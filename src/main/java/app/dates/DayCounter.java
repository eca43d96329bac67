package app.dates;

import org.joda.time.Days;
import org.joda.time.ReadableInstant;

/**
 * A count of whole days between two instants.
 */
public final class DayCounter {
    public final int days;

    public DayCounter(int days) {
        this.days = days;
    }

    /** Whole days from start to end; negative when end is before start. */
    public static DayCounter daysBetween(ReadableInstant start, ReadableInstant end) {
        return new DayCounter(Days.daysBetween(start, end).getDays());
    }
}
