/*
 * Derives new journal states from a current one. selectDate moves the selection and recomputes the
 * offset, calendar index and title against the clock's today, refreshing today and its week stats
 * first when the day has rolled over; refreshDay performs only that refresh for a given date. Both
 * rebuild stats with the locale resolved once at construction.
 */
package app.dispatch6;

import app.content3.CommonDepthFinder;
import app.content3.WeekBuilder;
import app.datelabels.RelativeDateFormatter;
import app.journalhome.Week;
import app.time.Clock;

import co.sylavik.shared.config.Feature;

import java.util.Locale;

import journaldata.CalendarPositionData;

import journalmodel.CalendarOffsets;

import locale.UserLocaleResolver;

import org.joda.time.LocalDate;

import time.DateTimeProvider;

public final class JournalDayFactory {
    public final DateTimeProvider dateTimeProvider;
    public final RelativeDateFormatter dayTitleProvider;
    public final Feature featureApi;
    public final WeekBuilder dayStatsModel;
    public final CommonDepthFinder dayHabitsModel;
    public final Clock dayBoostsModel;
    public final Locale locale;

    public JournalDayFactory(DateTimeProvider dateTimeProvider, RelativeDateFormatter dayTitleProvider, Feature featureApi, WeekBuilder dayStatsModel, UserLocaleResolver localeProvider, CommonDepthFinder dayHabitsModel, Clock dayBoostsModel) {
        this.dateTimeProvider = dateTimeProvider;
        this.dayTitleProvider = dayTitleProvider;
        this.featureApi = featureApi;
        this.dayStatsModel = dayStatsModel;
        // Read once here; every later buildWeek call in this class reuses this value.
        this.locale = localeProvider.resolveLocale();
        this.dayHabitsModel = dayHabitsModel;
        this.dayBoostsModel = dayBoostsModel;
    }

    /**
     * The day rolled over: today and its week strip are read anew, as selectDate does on a day
     * change; the selected date stays.
     */
    public final JournalDay refreshDay(JournalDay currentDay, LocalDate today) {
        // Only today and dayStats change; the selected date, title and calendar position keep the
        // values computed against the earlier today.
        JournalState.Builder builder = currentDay.toBuilder();
        builder.today = today;
        builder.dayStats = this.dayStatsModel.buildWeek(today, this.locale);
        return builder.build();
    }

    public final JournalDay selectDate(JournalDay currentDay, LocalDate dateChosen) {
        JournalDay journalDay = currentDay;
        // Choosing the date that is already selected returns currentDay untouched without reading
        // the clock, so a rollover is not picked up on this path.
        if (!dateChosen.equals(currentDay.getSelectedDate())) {
            LocalDate today = this.dateTimeProvider.now().toLocalDate();
            if (!today.equals(journalDay.getToday())) {
                // On a rollover, today is set first, then the week stats for the new today are
                // added through a second builder seeded from that state.
                JournalState.Builder todayBuilder = journalDay.toBuilder();
                todayBuilder.today = today;
                JournalState updatedDay = todayBuilder.build();
                Week dayStats = this.dayStatsModel.buildWeek(today, this.locale);
                JournalState.Builder statsBuilder = new JournalState.Builder(updatedDay);
                statsBuilder.dayStats = dayStats;
                journalDay = statsBuilder.build();
            }
            // The offset, index and title below all use the freshly read today.
            int dayOffset = org.joda.time.Days.daysBetween(dateChosen, today).getDays();
            // The week start comes from currentDay, which the rollover update above does not
            // change.
            int calendarIndex = CalendarOffsets.getCalendarOffset(dateChosen, today, currentDay.getWeekStart());
            String calendarTitle = this.dayTitleProvider.formatDayLabel(dateChosen, today);
            // For example, a date chosen three days before today gives dayOffset 3, and a date
            // after today gives a negative count.
            CalendarPositionData calendarPosition = new CalendarPositionData(dayOffset, calendarIndex);
            JournalState.Builder builder = journalDay.toBuilder();
            builder.selectedDate = dateChosen;
            // A null title throws, so no state with a moved selection but a stale title and
            // position is returned.
            if (calendarTitle != null) {
                builder.calendarTitle = calendarTitle;
                builder.calendarPosition = calendarPosition;
                return builder.build();
            }
            throw new NullPointerException("Null calendarTitle");
        }
        return journalDay;
    }
}
