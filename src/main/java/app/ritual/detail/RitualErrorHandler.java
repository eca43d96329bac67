/*
 * Ends two presenter task chains by kind, returning null in each case: kind 0, used after play is
 * started, ignores the task and sends view command 21, while any other kind forwards the finished
 * task itself to the view as TaskCommand 6.
 */
package app.ritual.detail;

import app.taskviews.TaskCommand;
import app.task.Continuation;
import app.task.Task;
import app.viewcommands.ViewCommand;

public final class RitualErrorHandler implements Continuation {
    public final int kind;
    public final RitualDetailPresenter presenter;

    public RitualErrorHandler(RitualDetailPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(Task task) {
        RitualDetailPresenter ritualDetailPresenter = this.presenter;
        switch (this.kind) {
            case 0:
                ritualDetailPresenter.withView(new ViewCommand(21));
                return null;
            default:
                ritualDetailPresenter.withView(new TaskCommand(6, task));
                return null;
        }
    }
}
