package calendarmodel;

import java.util.Collections;

/**
 * A month of the streak calendar: its days in rows of weeks (CalendarMonthModel is the value).
 * EMPTY is a month with no days, for months before the user's first run.
 */
public abstract class CalendarMonth {
    public static final CalendarMonth EMPTY = new CalendarMonthModel(0, 0, "", Collections.emptyList(), null);
}
