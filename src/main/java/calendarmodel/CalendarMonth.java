package calendarmodel;

import java.util.Collections;

import org.joda.time.DateTime;

/**
 * A month of the streak calendar: its days in rows of weeks (CalendarMonthModel is the value).
 * EMPTY is a month with no days, for months before the user's first run; its month (January of
 * year 0) is none the calendar shows, so a loaded EMPTY takes the place of no month.
 */
public abstract class CalendarMonth {
    public static final CalendarMonth EMPTY = new CalendarMonthModel(0, 1, "", Collections.emptyList(), null);

    /** The month's first day, at midnight. */
    public abstract DateTime getMonth();
}
