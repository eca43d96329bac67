package app.components;

import app.mvi2.Reducer;

import streakmodel.StreakState;
import streakmodel.StreakStateValue;

/**
 * Selects the month at the given index of the streak calendar's loaded months (the streak overview
 * screen's day pager, app.dispatch6.DayStateUpdater).
 */
public final class MonthIndexReducer implements Reducer<StreakState> {
    public final int index;

    public MonthIndexReducer(int index) {
        this.index = index;
    }

    @Override
    public StreakState reduce2(StreakState state) {
        StreakStateValue.Builder builder = state.toBuilder();
        builder.selectedMonthIndex = index;
        return builder.build();
    }
}
