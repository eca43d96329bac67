package actions;

import app.deferred.DeferredPostView;
import app.task.Continuation;
import app.task.Task;
import app.task.Task2;

import java.util.List;

/**
 * Steps of the aggregated circles feed (AggregatedFeedPresenter), picked by kind. 0 ends a manual
 * refresh on the UI thread, as the circle feed's refresh ends (ViewUpdater 0): the refresh
 * indicator stops, then the content shows, or, when the load gave no list, the view's
 * refresh-failed dialog (notifyDataChanged). 1 turns the cached posts into the feed's first page
 * (AggregatedFeedPresenter.mapPosts), which ActionDispatcher 6 then shows; a failed read is handed
 * on as it is.
 */
public final class AggregatedFeedContinuation implements Continuation {
    public final AggregatedFeedPresenter presenter;
    public final int kind;

    public AggregatedFeedContinuation(AggregatedFeedPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        AggregatedFeedPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                presenter.withView(view -> showRefreshEnded(view, task.getResult()));
                return null;
            case 1:
                if (task.isFaulted()) {
                    return task;
                }
                return Task2.forResult(presenter.mapPosts(0, (List) task.getResult()));
            default:
                throw new IllegalStateException("Unknown AggregatedFeedContinuation kind " + kind);
        }
    }

    /** The view's end of a refresh (kind 0 here, ResultMapper 0): a null result means the load gave no list. */
    static void showRefreshEnded(Object view, Object result) {
        DeferredPostView feedView = (DeferredPostView) view;
        feedView.setRefreshing2(false);
        if (result != null) {
            feedView.showContent();
        } else {
            feedView.notifyDataChanged();
        }
    }
}
