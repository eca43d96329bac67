package app.content3;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public final class CommonDepthFinder {

    /**
     * Moves both dates forward one day at a time until the given field value is reached
     * and returns the number of days between the two resulting dates.
     */
    public static int findCommonDepth(LocalDate date1, LocalDate date2, int depth) {
        // Each loop ends only when the value read from the date equals depth, so depth must be a
        // value that the date eventually reaches.
        while (date1.getDayOfWeek() != depth) {
            date1 = date1.plusDays(1);
        }
        while (date2.getDayOfWeek() != depth) {
            date2 = date2.plusDays(1);
        }
        // The field is the day of the week (the journal's week start), read from served Joda-Time.
        return Days.daysBetween(date1, date2).getDays();
    }
}
