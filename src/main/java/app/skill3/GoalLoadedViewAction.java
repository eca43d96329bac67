package app.skill3;

import app.task.Capture;
import app.task.Task2;

import presenter.BasePresenter;

/**
 * The end of DashboardPresenter.loadGoal on its screen (app.clicks.ContinuationTask 7): a failed load shows its error,
 * otherwise the id bundle of the completed level is applied as at the end of start. The captures are the ones
 * loadGoal filled before this step (its ritual and goal lookups).
 */
public final class GoalLoadedViewAction implements BasePresenter.ViewAction<SkillLevelScreen> {
    public final DashboardPresenter presenter;
    public final Capture firstCapture;
    public final Capture secondCapture;
    public final Task2 task;
    public final String habitId;

    public GoalLoadedViewAction(DashboardPresenter presenter, Capture firstCapture, Capture secondCapture, Task2 task, String habitId) {
        this.presenter = presenter;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.task = task;
        this.habitId = habitId;
    }

    @Override
    public void accept2(SkillLevelScreen view) {
        if (task.isFaulted()) {
            view.showError(task.getError().getMessage());
            return;
        }
        DashboardPresenter.applyIdBundle(view, (IdBundle) task.getResult());
    }
}
