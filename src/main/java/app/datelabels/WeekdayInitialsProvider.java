/*
 * Produces a map from Joda weekday numbers, 1 (Monday) to 7 (Sunday), to one-letter uppercase
 * labels in the user's locale. weekdayInitials() refreshes the shared weekdayFormatter field,
 * reads the clock once, and calls initialFor for each of the seven days against that single
 * instant.
 */
package app.datelabels;

import com.google.common.collect.k0_2;

import app.language.LanguageSelector;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

import app.time.Clock;

public final class WeekdayInitialsProvider {
    public final Clock clock;
    public final LanguageSelector localeProvider;
    /**
     * Set at the start of every weekdayInitials() call and read by initialFor. If initialFor runs
     * before any weekdayInitials() call, it finds this field null and throws NullPointerException.
     */
    public ij0.b_2 weekdayFormatter;

    public WeekdayInitialsProvider(Clock clock, LanguageSelector localeProvider) {
        this.clock = clock;
        this.localeProvider = localeProvider;
    }

    public final k0_2<Integer, String> weekdayInitials() {
        weekdayFormatter = ij0.a_2.b("E").l(localeProvider.resolveLocale());
        DateTime time = clock.now();
        Map<Integer, String> weekdayLabels = new HashMap<>();

        weekdayLabels.put(DateTimeConstants.MONDAY, initialFor(time, DateTimeConstants.MONDAY));
        weekdayLabels.put(DateTimeConstants.TUESDAY, initialFor(time, DateTimeConstants.TUESDAY));
        weekdayLabels.put(DateTimeConstants.WEDNESDAY, initialFor(time, DateTimeConstants.WEDNESDAY));
        weekdayLabels.put(DateTimeConstants.THURSDAY, initialFor(time, DateTimeConstants.THURSDAY));
        weekdayLabels.put(DateTimeConstants.FRIDAY, initialFor(time, DateTimeConstants.FRIDAY));
        weekdayLabels.put(DateTimeConstants.SATURDAY, initialFor(time, DateTimeConstants.SATURDAY));
        weekdayLabels.put(DateTimeConstants.SUNDAY, initialFor(time, DateTimeConstants.SUNDAY));

        return k0_2.d(weekdayLabels);
    }

    public final String initialFor(DateTime time, Integer day) {
        // withDayOfWeek stays in the same Monday-to-Sunday week as time, so the seven labels come
        // from consecutive days of one week. The variable holds the requested day, whichever it
        // is.
        DateTime monday = time.withDayOfWeek(day);
        String mondayLabel = weekdayFormatter.f(monday);
        // Keeps only the first UTF-16 char. An empty label would make substring throw
        // StringIndexOutOfBoundsException.
        String mondayInitial = mondayLabel.substring(0, 1);
        return mondayInitial.toUpperCase(localeProvider.resolveLocale());
    }
}
