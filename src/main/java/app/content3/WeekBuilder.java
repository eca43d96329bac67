/*
 * Builds the seven-day week containing a date, starting on the locale's first weekday, with each
 * day labeled by its initial, the date marked as selected, and the week's calendar number.
 */
package app.content3;

import app.time.Clock;

import app.datelabels.WeekdayInitialsProvider;
import app.journalhome.Week;
import app.journalhome.WeekDay;
import org.joda.time.LocalDate;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WeekBuilder {

    public final WeekdayInitialsProvider dayNames;
    public final Clock settings;
    public final CalendarSource calendarSource;

    public WeekBuilder(Clock settings, WeekdayInitialsProvider dayNames, CalendarSource calendarSource) {
        this.settings = settings;
        this.dayNames = dayNames;
        this.calendarSource = calendarSource;
    }

    public final Week buildWeek(LocalDate date, Locale locale) {
        int startDay = Clock.firstDayOfWeek(locale).intValue();
        int startDow = startDay;

        // Move back to the first day of the week that contains the date
        LocalDate firstDay = date.withDayOfWeek(startDow);
        // withDayOfWeek stays within the Monday-to-Sunday ISO week, so a Sunday start for a
        // Wednesday lands on the next Sunday and must step back one week.
        if (firstDay.isAfter(date)) {
            firstDay = firstDay.minusWeeks(1);
        }

        Map<Integer, String> dayInitials = dayNames.weekdayInitials();

        // Day-of-week values for the seven days starting at the first day of the week
        List<Integer> dowValues = new ArrayList<>();
        int rawDay;
        // Values stay in 1..7: a start of 7 gives 7,1,2,...,6 and a start of 6 gives 6,7,1,...,5,
        // because only 7 itself skips the modulo.
        for (rawDay = startDow; rawDay < startDow + 7; rawDay++) {
            if (rawDay == 7) {
                dowValues.add(rawDay);
            } else {
                dowValues.add(rawDay % 7);
            }
        }

        List<WeekDay> days = new ArrayList<>();
        for (int i = 0; i < dowValues.size(); i++) {
            int dow = dowValues.get(i);
            LocalDate currentDate = firstDay.plusDays(i);
            String initials = dayInitials.get(dow);
            boolean isSelected = currentDate.equals(date);
            days.add(new WeekDay(currentDate, isSelected, initials));
        }

        // The week number follows Calendar rules for the locale on the first day, with a null zone
        // meaning the default time zone.
        int weekOfYear = firstDay.toDateTimeAtStartOfDay(null).toCalendar(locale).get(Calendar.WEEK_OF_YEAR);
        return new Week(weekOfYear, ImmutableList.copyOf(days));
    }
}
