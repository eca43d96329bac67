/*
 * UI-thread continuation from CongratPresenterImpl that passes the finished task to the view; kind
 * 0 handles the ReinforceCallable result and any other kind handles reinforceCompletion.
 */
package app.home;

import presenter.BasePresenter;
import app.dispatch6.StepDispatcher;
import app.task.Continuation2;
import app.task.Task2;
import taskaction.TaskAction;

public final class PresenterCallback implements Continuation2 {
    public final int kind;
    public final CongratPresenterImpl presenter;

    public PresenterCallback(CongratPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        BasePresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                presenter.withView(new StepDispatcher(21, presenter, task));
                return null;
            default:
                presenter.withView(new TaskAction(4, task));
                return null;
        }
    }
}
