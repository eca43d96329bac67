/*
 * Presenter over StreakState and StreakDialogAction that starts from a placeholder state and loads
 * real data when displayStreakState runs. The placeholder is built from StreakOverviewViewModel's
 * clock, month builder, weekday names and streak config. The four sources passed to the
 * constructor are stored as public fields, while the initial state reads only the overview view
 * model.
 */
package streak;

import androidx.compose.ui.platform.q3_2;

import app.calendar.MonthBuilder;
import app.calendar.MonthDataSource;
import app.calendar.UserSessionCache;
import app.calendar.UserSessionSource;
import app.mvi2.Presenter;
import app.repository.PlanProgress;
import app.streak.model.FreezeDetailModel;
import co.sylavik.shared.feature.streak.config.data.StreakConfigJson;
import co.sylavik.shared.feature.streak.config.data.PridaRexConfigJson;

import images.StreakConfigProvider;
import calendarmodel.CalendarMonthModel;
import app.streak.StreakOverviewViewModel;
import app.streak.state.StreakOverviewState;
import app.congrat.scenes.MultiTaskHandler;
import streakmodel.StreakState;
import streakmodel.StreakStateValue;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public final class StreakViewModel extends Presenter<StreakState, StreakDialogAction> {
    public final StreakOverviewViewModel dependencies;
    public final UserSessionSource freezeStore;
    public final MonthDataSource streakSync;
    public final UserSessionCache streakStore;

    public StreakViewModel(
            StreakOverviewViewModel streakOverviewViewModel, 
            UserSessionSource userSessionSource,
            UserSessionCache userSessionCache, 
            MonthDataSource monthDataSource
    ) {
        // The initial state is built in a static method because the superclass constructor must
        // run before any field of this class is assigned.
        super(buildInitialState(streakOverviewViewModel));
        this.dependencies = streakOverviewViewModel;
        this.freezeStore = userSessionSource;
        this.streakStore = userSessionCache;
        this.streakSync = monthDataSource;
    }

    /** The overview screen's state, built from a streak state this host posted. */
    public StreakOverviewState overviewState(StreakState state) {
        // The state must be a StreakStateValue, or the cast throws ClassCastException.
        return StreakOverviewState.of((StreakStateValue) state);
    }

    /** Loads the streak and its months into this host's state (MultiTaskHandler 11 is that load). */
    public void displayStreakState() {
        new MultiTaskHandler(this, 11).apply2(container);
    }

    private static StreakState buildInitialState(StreakOverviewViewModel streakOverviewViewModel) {
        DateTime now = streakOverviewViewModel.clock.now();
        MonthBuilder monthBuilder = streakOverviewViewModel.monthBuilder;
        // Builds the current month with no entries, so the calendar starts empty at the clock's
        // now.
        CalendarMonthModel month = monthBuilder.buildMonth(Collections.emptyList(), now);
        ArrayList days = streakOverviewViewModel.dayProvider.getWeekdayNames();
        q3_2 streakDependencies = streakOverviewViewModel.configHolder;
        Optional<StreakConfigJson> config = ((StreakConfigProvider) streakDependencies.d).getConfig();
        // The single value 0 seeds both the streak length and the selected month index; index 0
        // picks the one month in months.
        Integer num = 0;
        FreezeDetailModel freezeDetailModel;
        if (config.isPresent()) {
            StreakConfigJson streakConfigJson = config.get();
            PridaRexConfigJson freezeConfig = streakConfigJson.getFreezeConfig();
            // A config without freeze settings allows 0 equipped freezes.
            int maxEquipped = freezeConfig != null ? freezeConfig.getMaxEquipped() : 0;
            int completedCount = ((PlanProgress) streakDependencies.c).getCompletedCount();
            // For example, a completed count of 5 and maxEquipped 2 give FreezeDetailModel(5, 2);
            // with no config both are 0.
            freezeDetailModel = new FreezeDetailModel(completedCount, maxEquipped);
        } else {
            freezeDetailModel = new FreezeDetailModel(0, 0);
        }
        StreakStateValue.Builder builder = new StreakStateValue.Builder();
        // Every flag starts false, so the screen begins neither loading nor refreshing, with
        // freeze info hidden and nothing used or completed.
        builder.loading = Boolean.FALSE;
        if (num == null) {
            throw new NullPointerException("Null currentStreakLength");
        }
        builder.currentStreakLength = num;
        builder.refreshing = Boolean.FALSE;
        builder.freezeInfoShown = Boolean.FALSE;
        builder.freezeUsed = Boolean.FALSE;
        builder.completed = Boolean.FALSE;
        builder.days = days;
        // A one-element list, matching selectedMonthIndex 0.
        List months = Collections.singletonList(month);
        if (months == null) {
            throw new NullPointerException("Null months");
        }
        builder.months = months;
        if (num == null) {
            throw new NullPointerException("Null selectedMonthIndex");
        }
        builder.selectedMonthIndex = num;
        builder.freezeDetailModel = freezeDetailModel;
        return builder.build();
    }

}
