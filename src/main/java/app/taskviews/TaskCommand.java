package app.taskviews;

import app.ritual.detail.RitualDetailView;
import app.task.Task;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Hands a finished task's result to the screen (RitualResultHandler's default kind). Kind 6: the
 * ritual detail's play button tip check (RitualDetailPresenter.onRitualDetailShown, MultiTask 21:
 * a habit of the ritual is done today); a true result shows the tip.
 */
public final class TaskCommand implements BasePresenter.ViewAction {
    public final int kind;
    public final Task task;

    public TaskCommand(int kind, Task task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void accept2(ScreenNamed view) {
        if (Boolean.TRUE.equals(task.getResult())) {
            ((RitualDetailView) view).showPlayButtonTip();
        }
    }
}
