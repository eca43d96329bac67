package reinforce;

import app.home.CongratPresenterImpl;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.data.SkillGoal;

/**
 * Continuation chosen by kind. Kind 18 follows a shown reinforcement (RitualCompletedAction): the
 * reinforcement stood in for the goal's progress display, so that progress is marked as shown.
 */
public final class ReinforceContinuation implements Continuation2 {
    public final int kind;
    public final CongratPresenterImpl presenter;
    public final SkillGoal goal;

    public ReinforceContinuation(int kind, CongratPresenterImpl presenter, SkillGoal goal) {
        this.kind = kind;
        this.presenter = presenter;
        this.goal = goal;
    }

    @Override
    public final Object continueWith(Task2 task) {
        presenter.reinforcer.markGoalProgressShown(goal);
        return null;
    }
}
