/*
 * View action that shows a goal on the congrats screen, as a finished habit or as a completed goal
 * depending on kind.
 */
package app.home;

import co.sylavik.shared.data.SkillGoal;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class HabitShowAction implements BasePresenter.ViewAction {
    public final int kind;
    public final SkillGoal habit;

    public HabitShowAction(SkillGoal habit, int kind) {
        this.kind = kind;
        this.habit = habit;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        // RitualCompletedAction passes kind 0 for an in-progress goal and 1 for a completed one;
        // any kind other than 0 shows a completed goal.
        switch (kind) {
            case 0:
                ((RitualCongratView) screenNamed).showHabitDone(habit);
                return;
            default:
                ((RitualCongratView) screenNamed).showGoalCompleted(habit);
                return;
        }
    }
}
