package app.timing;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Day numbering shared with the backend: a date's day index counts the calendar days from
 * 1970-01-01 to that date as the date's own time zone reads it.
 */
public final class TimeHelper {
    private static final TimeHelper INSTANCE = new TimeHelper();
    private static final LocalDate FIRST_DAY = new LocalDate(1970, 1, 1);

    private TimeHelper() {
    }

    public static TimeHelper getInstance() {
        return INSTANCE;
    }

    public int getDayIndex(DateTime dateTime) {
        return Days.daysBetween(FIRST_DAY, dateTime.toLocalDate()).getDays();
    }
}
