package app.lambdas;

import app.deferred.DeferredPostView;
import app.task.Continuation;
import app.task.Task;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Steps of the live challenge feed (feed3.FeedPresenter), picked by kind. As a continuation, 14
 * hands the members loaded for the feed's invite card on to FeedRefreshTask 0. As a view action,
 * 16 follows a manual refresh that failed (FeedCallbackTask 1): the view is told, and the feed's
 * fragment (app.feed.postlist.PostListFragment.notifyDataChanged) shows its retry dialog.
 */
public final class IndexedLambda implements Continuation, BasePresenter.ViewAction {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 14:
                return task.getResult();
            default:
                throw new IllegalStateException("Unknown IndexedLambda continuation kind " + kind);
        }
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 16:
                ((DeferredPostView) view).notifyDataChanged();
                return;
            default:
                throw new IllegalStateException("Unknown IndexedLambda view action kind " + kind);
        }
    }
}
