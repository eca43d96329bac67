/*
 * Groups the calendar's lower-level services: the calendar sources, the session watcher used for
 * month loading, a clock for the week start and a locale resolver. All fields are final and stored
 * as passed, with no null checks.
 */
package app.calendar;

import locale.UserLocaleResolver;
import app.time.Clock;

public final class CalendarDependencies {
    public final CalendarSources  calendarSources;
    public final UserSessionWatcher monthLoader;
    public final Clock weekCalculator;
    public final UserLocaleResolver localeProvider;

    public CalendarDependencies(CalendarSources calendarSources,
                                UserSessionWatcher monthLoader,
                                Clock weekCalculator, UserLocaleResolver localeProvider) {
        this.calendarSources = calendarSources;
        this.monthLoader = monthLoader;
        this.weekCalculator = weekCalculator;
        this.localeProvider = localeProvider;
    }
}
