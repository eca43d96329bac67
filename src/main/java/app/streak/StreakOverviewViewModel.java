package app.streak;

import androidx.compose.ui.platform.q3_2;

import app.calendar.MonthBuilder;
import app.calendar.WeekdayNamesProvider;
import app.time.Clock;
import calendarmodel.CalendarMonth;
import java.util.ArrayList;
import java.util.List;
import streakmodel.StreakState;
import streakmodel.StreakStateValue;

/**
 * What the streak overview screen builds its state from: the clock, the weekday names of the
 * calendar header, the month builder, and the streak config with the plan progress (configHolder's
 * d is the config source, c the plan progress).
 */
public final class StreakOverviewViewModel {
    public final Clock clock;
    public final WeekdayNamesProvider dayProvider;
    public final MonthBuilder monthBuilder;
    public final q3_2 configHolder;

    public StreakOverviewViewModel(Clock clock, WeekdayNamesProvider dayProvider, MonthBuilder monthBuilder, q3_2 configHolder) {
        this.clock = clock;
        this.dayProvider = dayProvider;
        this.monthBuilder = monthBuilder;
        this.configHolder = configHolder;
    }

    /**
     * The state with a freshly loaded month put in place of the month it stands for (same year and
     * month); a month the state does not hold leaves the months as they are.
     */
    public StreakState updateMonth(CalendarMonth loaded, StreakStateValue state) {
        List<CalendarMonth> months = new ArrayList<>(state.getMonths());
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).getMonth().getYear() == loaded.getMonth().getYear()
                    && months.get(i).getMonth().getMonthOfYear() == loaded.getMonth().getMonthOfYear()) {
                months.set(i, loaded);
            }
        }
        StreakStateValue.Builder builder = state.toBuilder();
        builder.months = months;
        return builder.build();
    }
}
