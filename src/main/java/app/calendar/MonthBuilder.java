/*
 * Turns one month's streak records into a calendar model. It indexes the records by day and walks
 * every day of the month. It opens a new week row on the first of the month and whenever the
 * locale's first weekday comes up, and it flags each day from its streak state and trophy level.
 * The month name comes from a formatter fixed at construction. Today's day number is set only when
 * the month is the clock's current month.
 */
package app.calendar;

import co.sylavik.shared.data.enums.StreakState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import app.time.Clock;
import app.content3.MappingFunction;
import app.editorial.ValueExtractor;
import locale.UserLocaleResolver;
import app.streak.model.StreakDay;
import calendarmodel.CalendarDay;
import calendarmodel.CalendarDayModel;
import calendarmodel.CalendarMonthModel;

/**
 * Constructs month calendar from the provided data.
 */
public final class MonthBuilder {
    public final UserLocaleResolver localeProvider;
    public final Clock clock;
    public final Clock weekCalculator;
    public final DateTimeFormatter monthNameFormatter;

    public MonthBuilder(UserLocaleResolver localeProvider,
                        Clock clock,
                        Clock weekCalculator) {
        this.localeProvider = localeProvider;
        this.clock = clock;
        this.weekCalculator = weekCalculator;
        // The locale is read once here, so month names keep the construction-time locale, while
        // the week start is taken from the locale resolved on each call.
        this.monthNameFormatter = DateTimeFormat.forPattern("MMMM").withLocale(localeProvider.resolveLocale());
    }

    public CalendarMonthModel buildMonth(List<StreakDay> rawDays, DateTime month) {
        CalendarMonthModel.Builder builder = new CalendarMonthModel.Builder();
        builder.year = month.getYear();
        builder.month = month.getMonthOfYear();
        String monthName = monthNameFormatter.print(month);
        if (monthName == null) {
            throw new NullPointerException("Null monthName");
        }
        builder.monthName = monthName;

        // Records are keyed by the extracted value and looked up below by the Integer day of
        // month, so keys must be Integer days to match. Two records with the same key make toMap
        // throw IllegalStateException.
        Map daysMap = (Map) rawDays.stream()
                .collect(Collectors.toMap(new MappingFunction(9), new ValueExtractor(18)));

        Locale locale = localeProvider.resolveLocale();
        Integer firstDayOfWeek = weekCalculator.firstDayOfWeek(locale);

        List<List<CalendarDay>> weeks = new ArrayList<>();
        List<CalendarDay> currentWeekDays = new ArrayList<>();

        // This is the length of the given month, for example 28 or 29 for February depending on
        // the year.
        int dayCount = month.dayOfMonth().getMaximumValue();

        for (int day = 1; day <= dayCount; day++) {
            StreakDay streakDayApi = (StreakDay) daysMap.get(day);

            DateTime dateTime = month.withDayOfMonth(day);
            boolean isFirstDayOfMonth = day == 1;
            boolean isFirstDayOfWeek = dateTime.getDayOfWeek() == firstDayOfWeek;

            // Example with weeks starting Monday (1) and a month whose 1st is a Wednesday: days 1
            // to 5 fill a first row of five, day 6 opens the next row, and the last row may also
            // be short. When the 1st is itself the first weekday, only one row is opened.
            if (isFirstDayOfMonth || isFirstDayOfWeek) {
                currentWeekDays = new ArrayList<>();
                weeks.add(currentWeekDays);
            }

            CalendarDayModel.Builder dayBuilder = CalendarDay.builder();

            Integer dayValue = day;
            if (dayValue == null) {
                throw new NullPointerException("Null day");
            }
            dayBuilder.day = dayValue;
            // Frozen days also count as active. A trophy level of 1 sets single, 2 or more sets multiple,
            // and 0 sets neither.
            dayBuilder.active = streakDayApi != null && streakDayApi.getStreakState() != StreakState.NONE;
            dayBuilder.frozen = streakDayApi != null && streakDayApi.getStreakState() == StreakState.FROZEN;
            dayBuilder.single = streakDayApi != null && streakDayApi.getTrophyLevel() == 1;
            dayBuilder.multiple = streakDayApi != null && streakDayApi.getTrophyLevel() >= 2;

            CalendarDay rawDay = dayBuilder.build();
            currentWeekDays.add(rawDay);
        }

        builder.weeks = weeks;

        // Both dates are cut to the first of the month at midnight, so any day in the clock's
        // current month matches. For every other month, today keeps the builder's default.
        DateTime todayMonth = clock.now().withDayOfMonth(1).withMillisOfDay(0);
        DateTime currentMonth = month.withDayOfMonth(1).withMillisOfDay(0);
        boolean currentMonthIsToday = currentMonth.isEqual(todayMonth);
        if (currentMonthIsToday) {
            int today = clock.now().getDayOfMonth();
            builder.today = today;
        }

        return builder.build();
    }
}
