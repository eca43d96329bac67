package journalmodel;

import org.joda.time.LocalDate;
import org.joda.time.Weeks;

/**
 * Calendar arithmetic of the journal's week pager.
 */
public final class CalendarOffsets {

    private CalendarOffsets() {
    }

    /**
     * The week page that shows date, counted back from the page that shows today: 0 for a date in
     * today's week, 1 for the week before, and so on. weekStart is the first day of the week as a
     * Joda day of the week (1 Monday to 7 Sunday), as Clock.firstDayOfWeek gives it.
     */
    public static int getCalendarOffset(LocalDate date, LocalDate today, int weekStart) {
        return Weeks.weeksBetween(startOfWeek(date, weekStart), startOfWeek(today, weekStart)).getWeeks();
    }

    private static LocalDate startOfWeek(LocalDate date, int weekStart) {
        int back = (date.getDayOfWeek() - weekStart + 7) % 7;
        return date.minusDays(back);
    }
}
