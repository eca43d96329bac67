/*
 * Continuation that receives the aggregated-feed network task and passes its outcome to the
 * presenter's view. A failed task is logged and becomes a LoadingStateCallback of kind 0 that
 * carries isInitialLoad. A successful task's list is wrapped in a PostListHandler together with
 * both flags, and the same list is returned for any later step in the chain.
 */
package actions;

import co.sylavik.shared.Ln;

import app.task.Continuation2;
import app.task.Task2;

import java.util.List;

public final class AggregatedFeedHandler implements Continuation2 {

    public final AggregatedFeedPresenter presenter;

    public final boolean isInitialLoad;

    public final boolean replaceItems;

    public AggregatedFeedHandler(AggregatedFeedPresenter aggregatedFeedPresenter, boolean z, boolean z2) {
        this.presenter = aggregatedFeedPresenter;
        this.isInitialLoad = z;
        this.replaceItems = z2;
    }

    @Override
    public final Object continueWith(Task2 task) {
        AggregatedFeedPresenter aggregatedFeedPresenter = this.presenter;
        AggregatedFeedPresenter aggregatedFeedPresenter2 = aggregatedFeedPresenter;
        aggregatedFeedPresenter2.getClass();
        // Returning null on failure gives any continuation chained after this one a null result
        // instead of a list.
        if (task.isFaulted()) {
            Ln.w("AggregatedFeedPresenter", task.getError(), "Cannot get aggregated feed from network.");
            aggregatedFeedPresenter.runOnView(new LoadingStateCallback(this.isInitialLoad, 0));
            return null;
        }
        List list = (List) task.getResult();
        aggregatedFeedPresenter.runOnView(new PostListHandler(aggregatedFeedPresenter, this.isInitialLoad, this.replaceItems, list));
        return list;
    }
}
