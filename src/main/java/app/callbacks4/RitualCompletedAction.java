/*
 * Shows a processed habit event on the view. It tracks the task's completion with its elapsed time
 * and shows goal completion or progress from the captured goal state. For a completed habit it
 * also shows the next-step items and the completed state. It reads captures filled by an earlier
 * step, so their values must be set before accept2 runs.
 */
package app.callbacks4;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.HabitEventType;
import contentwrap.StreamItem;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.task.Capture;

public final class RitualCompletedAction implements BasePresenter.ViewAction {
    public final LorviTroPresenterImpl presenter;
    public final UserHabit userHabit;
    public final HabitEventType eventType;
    public final long startMillis;
    public final Capture isCompletedCapture;
    public final Capture goalStateCapture;
    public final Capture skillGoalCapture;

    public RitualCompletedAction(LorviTroPresenterImpl presenter, UserHabit userHabit, HabitEventType eventType, long startMillis, Capture isCompletedCapture, Capture goalStateCapture, Capture skillGoalCapture) {
        this.presenter = presenter;
        this.userHabit = userHabit;
        this.eventType = eventType;
        this.startMillis = startMillis;
        this.isCompletedCapture = isCompletedCapture;
        this.goalStateCapture = goalStateCapture;
        this.skillGoalCapture = skillGoalCapture;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed viewDynamic) {
        LorviTroView view = (LorviTroView) viewDynamic;
        String ritualId = presenter.currentScreenName();
        // Elapsed time is wall-clock millis minus startMillis, e.g. start 10000 and now 25000
        // gives 15000 ms.
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        presenter.resourceCache.refresh();
        // The fixed false argument and the captured completion flag are sent to analytics along
        // with the event.
        presenter.analyticsLogger.trackTaskCompleted(ritualId, userHabit, eventType, elapsedMillis, false, (Boolean) isCompletedCapture.getValue());
        // A null goal state, left when no goal was involved, skips both goal displays.
        if (goalStateCapture.getValue() != null) {
            if (goalStateCapture.getValue() == GoalState.COMPLETED) {
                view.showGoalCompleted((SkillGoal) skillGoalCapture.getValue());
            }
            if (goalStateCapture.getValue() == GoalState.IN_PROGRESS) {
                view.showGoalProgress((SkillGoal) skillGoalCapture.getValue());
                // Only the progress case is marked as shown in the note repository; a completed
                // goal is shown without marking.
                presenter.noteRepository.markGoalProgressShown((SkillGoal) skillGoalCapture.getValue());
            }
        }
        if (eventType == HabitEventType.HABIT_COMPLETE) {
            // Next-step items are built only when another habit follows: with 3 habits, indices 0
            // and 1 qualify and 2 does not. showRitualCompleted runs for every HABIT_COMPLETE
            // either way.
            if (presenter.currentHabitIndex < presenter.habitList.size() - 1) {
                view.showItems(presenter.notificationHelper.buildItems(new StreamItem(presenter.currentHabitIndex,
                        presenter.habitList.size(),
                        userHabit.getHabit(),
                        presenter.currentRitual)), true);
            }
            view.showRitualCompleted();
        }
    }
}
