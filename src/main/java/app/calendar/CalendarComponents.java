/*
 * Bundles the calendar's collaborators into one holder whose fields never change: the streak
 * remote config, the shared dependencies, the month data source and the weekday-name provider. The
 * constructor only stores the references and checks none of them for null.
 */
package app.calendar;

import today.config.TodayStreakRemoteConfig;

public final class CalendarComponents {
    public final TodayStreakRemoteConfig        eventRepository;
    public final CalendarDependencies calendarDependencies;
    public final MonthDataSource monthDataSource;
    public final WeekdayNamesProvider weekdayNamesProvider;

    public CalendarComponents(
        TodayStreakRemoteConfig eventRepository,
        CalendarDependencies calendarDependencies,
        MonthDataSource monthDataSource,
        WeekdayNamesProvider weekdayNamesProvider) {
        this.eventRepository = eventRepository;
        this.calendarDependencies = calendarDependencies;
        this.monthDataSource = monthDataSource;
        this.weekdayNamesProvider = weekdayNamesProvider;
    }
}
