/*
 * Continuations for loading a ritual. Kind 0 stores a fetched ritual and starts loadRitual, whose
 * own continuation is kind 1.
 */
package app.ritual3;

import co.sylavik.shared.data.Ritual;

import actions.ActionDispatcher;

import app.task.Continuation2;
import app.task.Task;

public final class RitualLoadHandler implements Continuation2 {
    public final int kind;

    public final RitualPresenter presenter;

    public RitualLoadHandler(RitualPresenter ritualPresenter, int i) {
        this.kind = i;
        this.presenter = ritualPresenter;
    }

    @Override
    public final Object continueWith(Task task) {
        int i = this.kind;
        RitualPresenter ritualPresenter = this.presenter;
        switch (i) {
            case 0:
                ritualPresenter.getClass();
                // The cast result replaces presenter.ritual, even when it is null, before
                // loadRitual starts.
                ritualPresenter.ritual = (Ritual) task.getResult();
                return ritualPresenter.loadRitual();
            default:
                ritualPresenter.getClass();
                // Kind 1 runs on the UI thread after loading and ignores the task's outcome, so
                // the view is updated even after a failure.
                ritualPresenter.withView(new ActionDispatcher(ritualPresenter, 25));
                return null;
        }
    }
}
