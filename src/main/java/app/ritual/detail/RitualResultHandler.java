/*
 * Continues three presenter chains, chosen by kind: kind 0, after an alarm save, shows the alarm;
 * kind 1, after loadRitual, passes the produced Ritual to loadRitualData and returns that task so
 * the chain waits on it; any other kind forwards the finished task to the view.
 */
package app.ritual.detail;

import co.sylavik.shared.data.Ritual;

import kotlin.Unit;
import app.taskviews.TaskCommand;
import app.task.Continuation;
import app.task.Task;

public final class RitualResultHandler implements Continuation {
    public final int kind;
    public final RitualDetailPresenter presenter;

    public RitualResultHandler(RitualDetailPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(Task task) {
        RitualDetailPresenter ritualDetailPresenter = this.presenter;
        switch (this.kind) {
            case 0:
                ritualDetailPresenter.withView(new RitualViewAction(ritualDetailPresenter, 1));
                return Unit.INSTANCE;
            case 1:
                return ritualDetailPresenter.loadRitualData((Ritual) task.getResult());
            default:
                ritualDetailPresenter.withView(new TaskCommand(6, task));
                return null;
        }
    }
}
