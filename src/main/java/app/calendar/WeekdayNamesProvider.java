/*
 * Produces seven weekday initials ordered from the locale's first day of week. It looks each day
 * number up in the initials map and steps the number forward with wraparound.
 */
package app.calendar;

import java.util.ArrayList;
import java.util.Locale;

import com.google.common.collect.k0_2;

import app.time.Clock;
import app.datelabels.WeekdayInitialsProvider;
import locale.UserLocaleResolver;

public final class WeekdayNamesProvider {
    public final Clock weekCalculator;
    public final WeekdayInitialsProvider weekdayNames;
    public final UserLocaleResolver localeProvider;

    public WeekdayNamesProvider(Clock weekCalculator, WeekdayInitialsProvider weekdayNames, UserLocaleResolver localeProvider) {
        this.weekCalculator = weekCalculator;
        this.localeProvider = localeProvider;
        this.weekdayNames = weekdayNames;
    }

    public ArrayList<String> getWeekdayNames() {
        Locale locale = localeProvider.resolveLocale();
        // The loop arithmetic unboxes this value, so a null result from the clock throws
        // NullPointerException.
        Integer firstDayOfWeek = weekCalculator.firstDayOfWeek(locale);
        ArrayList<String> days = new ArrayList<>(7);

        k0_2<Integer, String> weekdayInitialsMap = weekdayNames.weekdayInitials();

        // With firstDayOfWeek 7 the numbers visited are 7, 1, 2, 3, 4, 5, 6, because 7 % 7 + 1 is
        // 1.
        for (int i = 0; i < 7; i++) {
            String weekday = weekdayInitialsMap.get(firstDayOfWeek);
            days.add(weekday);
            // Day-of-week numbers wrap from 7 back to 1
            firstDayOfWeek = firstDayOfWeek % 7 + 1;
        }

        return days;
    }
}
