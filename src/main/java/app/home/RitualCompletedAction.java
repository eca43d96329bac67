/*
 * Runs on the congrats view when the background completion finishes, and turns the Snapshot into
 * screens. It always shows the ritual result first, then branches on goal state: a completed goal
 * shows the finished card or the next-goal flow, and an in-progress goal shows progress or starts
 * reinforcement. Unless reinforcement was started, it also asks ReinforceCallable for a ritual
 * screen, then reports analytics.
 */
package app.home;

import app.analytics.AnalyticsTracker;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.HabitEventType;
import app.callbacks3.ComputeTask;
import app.journal2.JournalTask;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import reinforce.ReinforceContinuation;
import app.storage.UiStorage;
import app.task.Task2;

public final class RitualCompletedAction implements BasePresenter.ViewAction {
    public final CongratPresenterImpl presenter;
    public final Task2 task;
    public final Ritual ritual;
    public final int count;
    public final boolean force;
    public final UserHabit user;

    public RitualCompletedAction(int count, Ritual ritual, UserHabit user, CongratPresenterImpl presenter, Task2 task, boolean force) {
        this.presenter = presenter;
        this.task = task;
        this.ritual = ritual;
        this.count = count;
        this.force = force;
        this.user = user;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        CongratView view = (RitualCongratView) screenNamed;
        CongratPresenterImpl presenter = this.presenter;

        // getResult gives the Snapshot built by CompleteRitualCall.call().
        HomeDependencies.Snapshot snapshot = (HomeDependencies.Snapshot) task.getResult();
        view.showRitualResult(ritual, snapshot.step, count, snapshot.content);

        // With force set, only the ritual result is shown, with no goal screens, reinforcement or
        // analytics.
        if (force) {
            return;
        }
        GoalState goalState = snapshot.source;
        if (goalState != null) {
            if (goalState == GoalState.COMPLETED) {
                presenter.ritualCompleted = true;
                SkillGoal goal = snapshot.offer;
                SkillLevel skillLevel = snapshot.primaryTitle;
                presenter.withView(new HabitShowAction(goal, 1));
                Dravovio dravovio = snapshot.cardType;
                UiStorage uiStorage = presenter.habitService;
                // A completed card's uid is saved under completedGoalId; any other case removes
                // that key, so a stale id does not linger.
                if (dravovio != null && dravovio.isCompleted()) {
                    uiStorage.storage.putString("completedGoalId", dravovio.getUid());
                    presenter.withView(new HabitSyncAction(dravovio, 0));
                } else {
                    uiStorage.storage.remove("completedGoalId");
                    SkillLevel nextSkillLevel = snapshot.secondaryTitle;
                    // A found next goal goes to JournalTask; without one, which is also the case
                    // when CompleteRitualCall scheduled a sync, ComputeTask is used.
                    if (nextSkillLevel != null) {
                        presenter.withView(new JournalTask(presenter, goal, goalState, skillLevel, nextSkillLevel, 3));
                    } else {
                        presenter.withView(new ComputeTask(presenter, goal, goalState, skillLevel, 4));
                    }
                }
            }
            if (goalState == GoalState.IN_PROGRESS) {
                SkillGoal goal = snapshot.offer;
                presenter.withView(new HabitShowAction(goal, 0));
                if (goal != null) {
                    // Starting reinforcement sets the presenter's reinforcing flag, which stops
                    // the separate ReinforceCallable request below.
                    if (presenter.isReinforceEnabled()) {
                        presenter.reinforcing = true;
                        presenter.reinforceCompletion(goal, goalState)
                                .continueWithTask(new ReinforceContinuation(18, presenter, goal), Task2.UI_THREAD_EXECUTOR);
                    } else {
                        presenter.reinforcer.showGoalProgress(goal);
                    }
                }
            }
        }
        if (!presenter.reinforcing) {
            Task2.callInBackground(new ReinforceCallable(presenter, snapshot.offer, snapshot.source, snapshot.step, 0))
                    .continueWith(new PresenterCallback(presenter, 0), Task2.UI_THREAD_EXECUTOR, null);
        }
        boolean completed = snapshot.completed;
        AnalyticsTracker analytics = presenter.analytics;
        // The habit completion is tracked only when the presenter's userService preference is on.
        if (presenter.userService.getValue()) {
            String screenName = presenter.currentScreenName();
            analytics.trackHabitCompleted(screenName, user, HabitEventType.HABIT_COMPLETE, Boolean.valueOf(completed));
        }
        // A full ritual completion also notifies the onboarding state and records a content event.
        if (snapshot.step.getActionType() == HabitEventType.RITUAL_COMPLETE) {
            String screenName = presenter.currentScreenName();
            presenter.habitLoader.onRitualCompleted();
            analytics.trackContentEvent(screenName, Boolean.FALSE, ritual, HabitEventType.RITUAL_COMPLETE);
        }
    }
}
