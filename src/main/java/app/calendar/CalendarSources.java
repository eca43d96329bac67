package app.calendar;

import app.time.Clock;
import app.language.LanguageSelector;

/**
 * Holds two clocks: weekCalculator supplies firstDayOfWeek, and clock supplies
 * now.
 */
public final class CalendarSources {
    public final Clock weekCalculator;
    public final LanguageSelector         settings;
    public final Clock clock;

    public CalendarSources(Clock clock, Clock weekCalculator, LanguageSelector settings) {
        this.clock = clock;
        this.weekCalculator = weekCalculator;
        this.settings = settings;
    }
}
