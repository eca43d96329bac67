/*
 * Continuation on a Task2 that ignores the finished task and acts on the today presenter for a
 * stored id. The (id, presenter) constructor sets kind 0, which logs and applies a skill-level
 * view action. The (presenter, id) constructor sets kind 1, which calls syncDravoVio for that id
 * with true.
 */
package app.today2;

import today.TodayPresenter;
import co.sylavik.shared.Ln;

import app.skills.SkillLevelAction;
import app.task.Continuation2;
import app.task.Task2;

public final class TodayCompletionCallback implements Continuation2 {
    public final int kind;
    public final TodayPresenter presenter;
    public final String id;

    public TodayCompletionCallback(TodayPresenter presenter, String id) {
        kind = 1;
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int kind = this.kind;
        TodayPresenter presenter = this.presenter;
        String id = this.id;
        switch (kind) {
            case 0:
                Ln.d("TodayPresenter", "skillLevelNotifierOnCompleted invoked with ID: %s", id);
                // The cast requires applyToView to return a Task2 for this action; any other type
                // throws ClassCastException.
                return (Task2) presenter.applyToView(new SkillLevelAction(id, 10));
            default:
                return presenter.syncDravoVio(id, true);
        }
    }

    public TodayCompletionCallback(String id, TodayPresenter presenter) {
        kind = 0;
        this.id = id;
        this.presenter = presenter;
    }
}
