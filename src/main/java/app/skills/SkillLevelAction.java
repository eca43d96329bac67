package app.skills;

import app.task.Task2;
import app.today2.TodayView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * View steps about a skill level that hand back the view's task, picked by kind. Kind 10 (a skill
 * level changed, app.today2.TodayCompletionCallback 0) and kind 11 (a card changed,
 * app.continuations.TaskContinuation 17) play the completion of that item on the Today view.
 */
public final class SkillLevelAction implements BasePresenter.ViewFunction {
    public final Object value;
    public final int kind;

    public SkillLevelAction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override // presenter.BasePresenter.ViewFunction
    public final Task2 apply(ScreenNamed view) {
        switch (kind) {
            case 10:
            case 11:
                return (Task2) ((TodayView) view).completeItemAnimation((String) value);
            default:
                throw new IllegalStateException("Unknown SkillLevelAction kind " + kind);
        }
    }
}
