/*
 * Runs one of two background steps chosen by kind. Kind 0 moves the presenter to the next habit,
 * logs its start and builds its display data. Any other kind reports the ritual's outcome to
 * analytics. Kind 0 changes currentHabitIndex, so it relies on a habit remaining after the current
 * one.
 */
package app.callbacks4;

import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;

import java.util.concurrent.Callable;

public final class NextRitualTask implements Callable {
    public final LorviTroPresenterImpl presenter;
    public final int kind;

    public NextRitualTask(LorviTroPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // The index moves first, so the habit fetched and started is the next one, not the
                // one just handled.
                presenter.currentHabitIndex++;
                UserHabit userHabit = presenter.habitList.get(presenter.currentHabitIndex);
                presenter.eventTracker.startHabit(userHabit, presenter.clock.now(), presenter.lastSeenTime);
                return presenter.buildRitualData(userHabit, presenter.currentRitual, presenter.lastSeenTime, -1L, presenter.pendingTitle);
            default:
                // Same rule as the end of a ritual in HabitCompletionTask: equal to
                // completedHabits means complete and above zero means partial. Zero reports
                // nothing here.
                int completedHabitCount = presenter.countCompletedHabits();
                if (completedHabitCount == presenter.completedHabits) {
                    String ritualId = presenter.currentScreenName();
                    // The resource cache is refreshed before each tracking call.
                    presenter.resourceCache.refresh();
                    presenter.analyticsLogger.trackContentEvent(ritualId, Boolean.valueOf(false), presenter.currentRitual, HabitEventType.RITUAL_COMPLETE);
                } else if (completedHabitCount > 0) {
                    String ritualId = presenter.currentScreenName();
                    presenter.resourceCache.refresh();
                    presenter.analyticsLogger.trackContentEvent(ritualId, Boolean.valueOf(false), presenter.currentRitual, HabitEventType.RITUAL_PARTIALLY_COMPLETE);
                }
                return null;
        }
    }
}
