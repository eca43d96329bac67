package app.streak;

import androidx.compose.ui.platform.q3_2;

import app.calendar.MonthBuilder;
import app.calendar.WeekdayNamesProvider;
import app.time.Clock;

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
}
