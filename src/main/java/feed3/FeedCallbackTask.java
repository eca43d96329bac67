/*
 * Callable that FeedPresenter's failure paths run in the background to post one view action, and
 * it always returns null. Kind 0, used after a network load fails, posts ActionDispatcher 7. Any
 * other kind, used after a manual refresh fails, posts IndexedLambda 16.
 */
package feed3;

import app.lambdas.IndexedLambda;
import coaching2.ActionDispatcher;

import presenter.BasePresenter;

import java.util.concurrent.Callable;

public final class FeedCallbackTask implements Callable {
    public final FeedPresenter presenter;
    public final int kind;

    public FeedCallbackTask(FeedPresenter feedPresenter, int kind) {
        this.kind = kind;
        this.presenter = feedPresenter;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        BasePresenter basePresenter = this.presenter;
        switch (kind) {
            case 0:
                basePresenter.withView(new ActionDispatcher(7));
                return null;
            default:
                basePresenter.withView(new IndexedLambda(16));
                return null;
        }
    }
}
