package app.today2;

import app.task.Continuation;
import app.task.Task;

import co.sylavik.shared.Ln;

import today.TodayPresenter;

/**
 * Told when a step of the Today load fails, chosen by kind; the load goes on with the failed task.
 * Kind 2 (TodayLoadTask 0): today's plan could not be checked for completion; it is logged and the
 * plan's items are still shown.
 */
public final class TodayLoadErrorHandler implements Continuation {
    public final TodayPresenter presenter;
    public final int kind;

    public TodayLoadErrorHandler(TodayPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 2:
                Ln.e("TodayPresenter", task.getError(), "Unable to check whether today's plan is completed");
                return null;
            default:
                throw new IllegalStateException("Unknown TodayLoadErrorHandler kind " + kind);
        }
    }
}
