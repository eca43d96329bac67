package app.trainingsync;

import app.cancellation.CancelTask;
import app.mvi2.Presenter;

/**
 * The cancel half of a training list subscription's cleanup (app.dispatch6.DispatchingCallback):
 * kind 0 clears the presenter, cancelling the tasks its container still has pending.
 */
public final class TrainingPresenterCallback implements CancelTask {
    public final Presenter presenter;
    public final int kind;

    public TrainingPresenterCallback(Presenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            presenter.clear();
        }
    }
}
