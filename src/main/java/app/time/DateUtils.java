package app.time;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Calendar-day comparisons of times, each in its own zone.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** False when either is null. */
    public static boolean isSameDay(DateTime a, DateTime b) {
        return a != null && b != null && a.toLocalDate().equals(b.withZone(a.getZone()).toLocalDate());
    }

    public static boolean sameDay(DateTime a, DateTime b) {
        return isSameDay(a, b);
    }

    public static boolean isToday(DateTime dateTime) {
        return isSameDay(dateTime, Clock2.now());
    }

    /** Epoch millis; 0 or less means never. */
    public static boolean isToday(long millis) {
        return millis > 0 && isToday(new DateTime(millis));
    }

    public static boolean isLastInteractionToday(DateTime lastInteraction) {
        return isToday(lastInteraction);
    }

    /** True when a's day is before b's day. */
    public static boolean isBeforeDay(DateTime a, DateTime b) {
        return a.toLocalDate().isBefore(b.withZone(a.getZone()).toLocalDate());
    }

    /** Orders by instant; null comes first. */
    public static int compare(DateTime a, DateTime b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /** Orders by calendar day only; null comes first. */
    public static int compareDates(DateTime a, DateTime b) {
        if (a == null || b == null) {
            return compare(a, b);
        }
        LocalDate dayA = a.toLocalDate();
        LocalDate dayB = b.withZone(a.getZone()).toLocalDate();
        return dayA.compareTo(dayB);
    }

    /** Whole calendar days from start to end; negative when end is earlier. */
    public static int daysBetween(DateTime start, DateTime end) {
        return Days.daysBetween(start.toLocalDate(), end.withZone(start.getZone()).toLocalDate()).getDays();
    }

    public static int daysBetween(long startMillis, DateTime end) {
        return daysBetween(new DateTime(startMillis, end.getZone()), end);
    }
}
