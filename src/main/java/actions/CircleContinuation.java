/*
 * Acts as a continuation for circle-feed tasks, with kind choosing the step. Kind 0 runs an
 * ActionCallback on the view. Kind 1 logs any fault and returns the circle observation. Any other
 * kind shows the circle members on success, then reloads the circle and chains the next step back
 * onto the UI executor.
 */
package actions;

import co.sylavik.shared.Ln;
import config.CircleConfigRepository;
import app.content4.DispatchTask;
import lambda.SharedLambda;
import app.task.Continuation2;
import app.task.Task2;

public final class CircleContinuation implements Continuation2 {
    public final int kind;
    public final CircleFeedPresenter presenter;
    public final String circleId;

    public CircleContinuation(CircleFeedPresenter presenter, String circleId, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.circleId = circleId;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int kind = this.kind;
        String circleId = this.circleId;
        CircleFeedPresenter presenter = this.presenter;
        // Kind 0 ignores the task's outcome and returns null.
        switch (kind) {
            case 0: {
                presenter.withView(new ActionCallback(presenter, circleId, 2));
                return null;
            }
            case 1: {
                // A fault is only logged; the circle's setup card (an Optional Builder, which
                // CircleResultHandler 2 keeps for the setup-template step, ActionDispatcher2 23) is
                // loaded regardless.
                if (task.isFaulted()) {
                    Ln.w("CircleFeedPresenter", task.getError(), "Load circle error");
                }
                return presenter.likeRepository.observeCircle(circleId);
            }
            default: {
                // The members are shown only on success, but the reload below runs either way, and
                // the original task travels into the DispatchTask continuation.
                if (!task.isFaulted()) {
                    presenter.withView(new TaskResultAction(0, task));
                }
                CircleConfigRepository feedRepository = presenter.configRepository;
                return feedRepository.source.loadCircle(circleId, false).onSuccessTask(new SharedLambda(28, feedRepository, circleId)).continueWith(new DispatchTask(13, presenter, task), Task2.UI_THREAD_EXECUTOR);
            }
        }
    }
}
