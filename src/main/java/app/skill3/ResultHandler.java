/*
 * Continuation that ends DashboardPresenter chains on the UI thread by posting a view action and
 * returning null. Kind 0, run after load, posts MixedCallback 1. Other kinds, such as the 1 run
 * after loadWeek, post SwitchActionWrapper 12.
 */
package app.skill3;

import app.task.Task2;
import app.task.Continuation2;

import app.coaching.presenter.SwitchActionWrapper;
import app.callbacks.MixedCallback;

public final class ResultHandler
        implements Continuation2 {
    public final int kind;
    public final DashboardPresenter owner;

    public ResultHandler(final DashboardPresenter owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object continueWith(final Task2 task) {
        switch (this.kind) {
            default: {
                this.owner.withView(new SwitchActionWrapper(this.owner, 12));
                return null;
            }
            case 0: {
                this.owner.withView(new MixedCallback(1));
                return null;
            }
        }
    }
}
