package app.calendar;

import app.time.Clock;
import app.language.LanguageSelector;

/**
 * Holds two Clock types: weekCalculator supplies firstDayOfWeek, and the timesource clock supplies
 * now.
 */
public final class CalendarSources {
    public final Clock weekCalculator;
    public final LanguageSelector         settings;
    public final timesource.Clock clock;

    public CalendarSources(timesource.Clock clock, Clock weekCalculator, LanguageSelector settings) {
        this.clock = clock;
        this.weekCalculator = weekCalculator;
        this.settings = settings;
    }
}
