/*
 * Final UI-thread step of RitualPresenter's postpone (kind 0), snooze (kind 1) and skip (kind 2)
 * chains, each posting its own view action.
 */
package app.ritual3;

import app.congrat.scenes.MultiTaskHandler;
import app.task.Continuation2;
import app.task.Task;

import cyvonia.ActionDispatcher;

import presenter.BasePresenter;

import app.dailycheck2.CallbackHandler;

public final class RitualResultHandler implements Continuation2 {
    public final int kind;

    public final RitualPresenter presenter;

    public RitualResultHandler(RitualPresenter ritualPresenter, int i) {
        this.kind = i;
        this.presenter = ritualPresenter;
    }

    @Override
    public final Object continueWith(Task task) {
        int i = this.kind;
        BasePresenter basePresenter = this.presenter;
        switch (i) {
            case 0:
                // No kind inspects the task, so the view action is posted even when the background
                // work failed; each kind returns null.
                basePresenter.getClass();
                basePresenter.withView(new MultiTaskHandler(basePresenter, 19));
                return null;
            case 1:
                basePresenter.getClass();
                basePresenter.withView(new CallbackHandler(basePresenter, 4));
                return null;
            default:
                // Any kind other than 0 or 1 lands here; skipRitual uses 2.
                basePresenter.getClass();
                basePresenter.withView(new ActionDispatcher(basePresenter, 12));
                return null;
        }
    }
}
