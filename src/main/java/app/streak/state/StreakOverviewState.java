package app.streak.state;

import app.streak.model.FreezeDetail;
import app.streak.model.FreezeDetailModel;
import calendarmodel.CalendarDay;
import calendarmodel.CalendarDayModel;
import calendarmodel.CalendarMonthModel;
import model.CalendarMonth;
import model.DayState;
import streakmodel.StreakStateValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the streak overview screen draws: the current run, today's streak status for the header
 * image, the calendar pages and the freezes. StreakViewModel builds it from its StreakState with
 * {@link #of(StreakStateValue)}.
 */
public final class StreakOverviewState {
    public final int successfulRunLength;
    public final boolean active;
    public final boolean activeSilver;
    public final boolean activeGold;
    public final boolean frozen;
    public final List<String> dayNames;
    public final List<CalendarMonth> dayStates;
    public final FreezeDetail freezeState;

    public StreakOverviewState(int successfulRunLength, boolean active, boolean activeSilver, boolean activeGold,
                               boolean frozen, List<String> dayNames, List<CalendarMonth> dayStates,
                               FreezeDetail freezeState) {
        this.successfulRunLength = successfulRunLength;
        this.active = active;
        this.activeSilver = activeSilver;
        this.activeGold = activeGold;
        this.frozen = frozen;
        this.dayNames = dayNames;
        this.dayStates = dayStates;
        this.freezeState = freezeState;
    }

    /**
     * Today's flags come from the day marked as today in the loaded months (none loaded yet: all
     * false). A frozen day also counts as active in the month model, so it is reported as frozen
     * only.
     */
    @SuppressWarnings("unchecked")
    public static StreakOverviewState of(StreakStateValue state) {
        CalendarDayModel today = null;
        List<CalendarMonth> pages = new ArrayList<>();
        for (Object item : state.getMonths()) {
            CalendarMonthModel month = (CalendarMonthModel) item;
            // Months before the first run come back without days and get no page.
            if (month.weeks.isEmpty()) {
                continue;
            }
            List<List<DayState>> weeks = new ArrayList<>();
            for (List<CalendarDay> week : month.weeks) {
                List<DayState> days = new ArrayList<>();
                for (CalendarDay calendarDay : week) {
                    CalendarDayModel day = (CalendarDayModel) calendarDay;
                    if (month.today != null && day.day == month.today) {
                        today = day;
                    }
                    // Calendar draws special as the freeze mark, marked as silver, highlighted as gold.
                    days.add(DayState.builder()
                            .setDay(day.day)
                            .setEnabled(day.active)
                            .setSpecial(day.frozen)
                            .setMarked(day.single)
                            .setHighlighted(day.multiple)
                            .build());
                }
                weeks.add(days);
            }
            pages.add(new CalendarMonth(month.monthName, month.year, weeks, month.today));
        }
        boolean frozen = today != null && today.frozen;
        boolean active = today != null && today.active && !frozen;
        FreezeDetail freezes = state.freezeDetailModel != null ? state.freezeDetailModel : new FreezeDetailModel(0, 0);
        List<String> names = state.days != null ? (List<String>) state.days : Collections.<String>emptyList();
        return new StreakOverviewState(state.currentStreakLength, active, active && today.single,
                active && today.multiple, frozen, names, pages, freezes);
    }

    public int getSuccessfulRunLength() {
        return successfulRunLength;
    }

    /** A run is shown once the current streak has at least one day. */
    public boolean isSuccessful() {
        return successfulRunLength > 0;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isActiveSilver() {
        return activeSilver;
    }

    public boolean isActiveGold() {
        return activeGold;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public List<String> dayNames() {
        return dayNames;
    }

    public List<CalendarMonth> dayStates() {
        return dayStates;
    }

    public FreezeDetail getFreezeState() {
        return freezeState;
    }
}
