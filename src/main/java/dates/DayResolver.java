package dates;

import org.joda.time.DateTime;

/**
 * The day a moment belongs to, as the start of that day.
 */
public final class DayResolver {
    private DayResolver() {
    }

    public static DateTime resolveDay(DateTime dateTime) {
        return dateTime.withTimeAtStartOfDay();
    }
}
