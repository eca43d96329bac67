package today;

import app.task.Continuation;
import app.task.Task;

/**
 * Continuations that refresh the Today feed once a stored change succeeded, picked by kind: kind 0
 * after a goal card date was saved, kind 1 after card feedback was stored.
 */
public final class RefreshContinuations implements Continuation {
    public final TodayPresenter presenter;
    public final int kind;

    public RefreshContinuations(TodayPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 0:
            case 1:
                presenter.scheduleRefresh();
                return null;
            default:
                throw new IllegalStateException("Unknown RefreshContinuations kind " + kind);
        }
    }
}
