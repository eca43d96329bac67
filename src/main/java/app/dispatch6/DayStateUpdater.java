/*
 * Carries an index, a kind and an owner object, and serves three roles. As an MVI action it moves
 * a streak calendar to a month and loads the month before it once the last loaded month is
 * reached. As a reducer it realigns a journal day's selected date with a new calendar index. As a
 * registry callback it forwards the index and a muted flag to a listener. Each role casts owner to
 * the type that role expects, so an instance only works in the role it was built for.
 */
package app.dispatch6;

import com.google.android.exoplayer2.x_2;

import java.util.List;

import app.analytics.PlaybackAnalyticsListener;
import app.postdetails.SwitchTask;
import app.components.MonthIndexReducer;
import app.components.StreamVolumeState;
import app.content3.CommonDepthFinder;
import journaldata.CalendarPositionData;
import journalmodel.CalendarOffsets;
import app.listeners.ListenerRegistry;
import app.mvi2.Action;
import app.mvi2.Reducer;
import app.mvi2.MviContainer;
import app.sections.model.ProfileCallbacks;
import calendarmodel.CalendarMonth;
import streakmodel.StreakStateValue;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import streak.StreakViewModel;

/**
 * The kind affects only invoke. apply2 and reduce2 always cast owner to their own types and treat
 * dayIndex as a month index or page.
 */
public final class DayStateUpdater implements Reducer, Action, ListenerRegistry.RegistryCallback {
    /**
     * Selects the branch in invoke: 2 notifies a volume listener, and any other value only casts
     * the argument.
     */
    public final int kind;
    public final Object owner;
    public final int dayIndex;

    /**
     * Arguments come in the order index, kind, owner, which differs from the field order.
     */
    public DayStateUpdater(int dayIndex, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.dayIndex = dayIndex;
    }

    @Override
    public final void apply2(MviContainer mviContainer) {
        StreakViewModel streakViewModel = (StreakViewModel) this.owner;
        int index = this.dayIndex;
        streakViewModel.getClass();
        // The month index is set through its own reducer before the loaded months are read back
        // from state.
        mviContainer.updateState(new MonthIndexReducer(index));
        List<CalendarMonth> months = ((StreakStateValue) mviContainer.state).getMonths();
        // With three loaded months, index 2 gives 2 < 2, which is false, so the month before
        // months[2] is requested. The index must lie within the list, because it is also used for
        // get.
        boolean hasNextMonth = index < months.size() + (-1);
        // load the previous month once the last loaded month is reached
        if (!hasNextMonth) {
            // The loaded month is handed to SwitchTask 10 together with the view model and the
            // container.
            streakViewModel.streakSync.loadMonth(months.get(index).getMonth().minusMonths(1)).subscribe(new SwitchTask(10, streakViewModel, mviContainer), new ProfileCallbacks(3));
        }
    }

    @Override
    public final Object reduce2(Object obj) {
        JournalPresenter journalDayPresenter = (JournalPresenter) this.owner;
        int index = this.dayIndex;
        JournalDay journalDay = (JournalDay) obj;
        JournalDayFactory journalDayFactory = journalDayPresenter.journalDayFactory;
        journalDayFactory.getClass();
        // When the calendar index is unchanged, the same day object is returned and no new state
        // is built.
        if (journalDay.getCalendarPosition().getCalendarIndex() != index) {
            // The selected date moves by the old index minus the new one. Old 10 and new 7 give +3
            // days, so a date two days before today lands one day after today and is then clamped
            // to today.
            int offset = journalDay.getCalendarPosition().getCalendarIndex() - index;
            LocalDate date = journalDay.getSelectedDate();
            if (offset != 0) {
                date = date.plusDays(offset);
            }
            if (date.isAfter(journalDay.getToday())) {
                date = journalDay.getToday();
            }
            // Counts the days back from today. After the clamp above this is never negative, and
            // it is zero when the date is today.
            int days = Days.daysBetween(date, journalDay.getToday()).getDays();
            CommonDepthFinder depthFinder = journalDayFactory.dayHabitsModel;
            LocalDate today = journalDay.getToday();
            int count = journalDay.getWeekStart();
            depthFinder.getClass();
            // The page is derived from the date, today and the week start day held in the journal
            // day.
            int page = CalendarOffsets.getCalendarOffset(date, today, count);
            String calendarTitle = journalDayFactory.dayTitleProvider.formatDayLabel(date, journalDay.getToday());
            CalendarPositionData position = new CalendarPositionData(days, page);
            JournalState.Builder builder = journalDay.toBuilder();
            builder.selectedDate = date;
            // The title is checked before it goes on the builder, so a null label fails the whole
            // reduce.
            if (calendarTitle == null) {
                throw new NullPointerException("Null calendarTitle");
            }
            builder.calendarTitle = calendarTitle;
            builder.calendarPosition = position;
            journalDay = builder.build();
        }
        return journalDay;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 2:
                StreamVolumeState streamVolumeState = (StreamVolumeState) this.owner;
                x_2.c_2 listener = (x_2.c_2) obj;
                int ignored = com.google.android.exoplayer2.k_2.m0;
                // Kind 2 passes dayIndex and the volume state's current muted flag to the
                // listener's w6 callback.
                boolean muted = streamVolumeState.muted;
                listener.w6(this.dayIndex, muted);
                return;
            // Any other kind only casts the argument, which throws ClassCastException if it is not
            // a PlaybackAnalyticsListener.
            default:
                ((PlaybackAnalyticsListener) obj).getClass();
                return;
        }
    }
}
