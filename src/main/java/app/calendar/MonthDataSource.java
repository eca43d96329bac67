/*
 * Loads one month of calendar data asynchronously. A month before the user's first-run month
 * resolves at once to an empty month. Any other month becomes a range from its first to its last
 * day, which is handed with the month loader to a callable run through Task2; the result is then
 * continued with a step bound to this source and the normalized month.
 */
package app.calendar;

import androidx.compose.ui.platform.q3_2;

import org.joda.time.DateTime;

import app.dispatch6.StepDispatcher;
import app.storage.UserStorage;
import app.store.MultiTaskCallable;
import app.task.Task2;
import calendarmodel.CalendarMonth;

public final class MonthDataSource {
    public final CalendarSources  calendarSources;
    public final UserStorage startDateSource;
    public final UserSessionWatcher monthLoader;
    public final MonthBuilder     monthBuilder;

    public MonthDataSource(CalendarSources calendarSources,
                           UserStorage startDateSource,
                           UserSessionWatcher monthLoader,
                           MonthBuilder monthBuilder) {
        this.calendarSources = calendarSources;
        this.startDateSource = startDateSource;
        this.monthLoader = monthLoader;
        this.monthBuilder = monthBuilder;
    }

    public Task2<CalendarMonth> loadMonth(DateTime month) {
        DateTime firstRunDate = startDateSource.getFirstRunDate();
        // A null first-run date disables the cutoff, so every month gets loaded.
        DateTime firstMonth = firstRunDate != null ? firstRunDate.withDayOfMonth(1).withTimeAtStartOfDay() : null;
        DateTime currentMonth = month.withDayOfMonth(1).withTimeAtStartOfDay();

        // Months before the first run have no data
        if (firstMonth != null && currentMonth.isBefore(firstMonth)) {
            return Task2.forResult(CalendarMonth.EMPTY);
        }

        DateTime rangeStart = currentMonth.withDayOfMonth(1).withTimeAtStartOfDay();
        // For a 30-day month the end is the 30th at start of day, so the range ends at the last
        // day's midnight rather than at the end of that day.
        DateTime rangeEnd = rangeStart.plusMonths(1).minusDays(1).withTimeAtStartOfDay();
        q3_2 monthRange = new q3_2(rangeStart, rangeEnd);
        return Task2.call(new MultiTaskCallable(18, monthLoader, monthRange))
             .continueWith(new StepDispatcher(7, this, currentMonth));
    }
}
