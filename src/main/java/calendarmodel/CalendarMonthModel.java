package calendarmodel;

import java.util.List;

import org.joda.time.DateTime;

/**
 * The value of a CalendarMonth: year, month (1 to 12) and its name, the days in rows of weeks, and
 * today's day number when the month is the current one (null otherwise).
 */
public final class CalendarMonthModel extends CalendarMonth {
    public final int year;
    public final int month;
    public final String monthName;
    public final List<List<CalendarDay>> weeks;
    public final Integer today;

    public CalendarMonthModel(int year, int month, String monthName, List<List<CalendarDay>> weeks, Integer today) {
        this.year = year;
        this.month = month;
        this.monthName = monthName;
        this.weeks = weeks;
        this.today = today;
    }

    @Override
    public DateTime getMonth() {
        return new DateTime(year, month, 1, 0, 0);
    }

    public static final class Builder {
        public Integer year;
        public Integer month;
        public String monthName;
        public List<List<CalendarDay>> weeks;
        public Integer today;

        /** Year, month, name and weeks must be set; today is optional. */
        public CalendarMonthModel build() {
            if (year == null || month == null || monthName == null || weeks == null) {
                throw new IllegalStateException("Missing required properties of CalendarMonthModel");
            }
            return new CalendarMonthModel(year, month, monthName, weeks, today);
        }
    }
}
