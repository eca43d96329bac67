/*
 * Continuation on an aggregated-feed task whose kind picks the action. Kind 0 ends a refresh on
 * the view and returns null. Any other kind maps the task's post list through the presenter's
 * mapPosts with a first argument of 0, and that value goes to the next step.
 */
package actions;

import app.task.Continuation2;
import app.task.Task2;

import java.util.List;

public final class ResultMapper implements Continuation2 {

    public final int kind;

    public final AggregatedFeedPresenter presenter;

    public ResultMapper(AggregatedFeedPresenter aggregatedFeedPresenter, int i) {
        this.kind = i;
        this.presenter = aggregatedFeedPresenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int i = this.kind;
        AggregatedFeedPresenter aggregatedFeedPresenter = this.presenter;
        switch (i) {
            case 0:
                aggregatedFeedPresenter.getClass();
                // Ends a refresh, as AggregatedFeedContinuation 0 does.
                aggregatedFeedPresenter.runOnView(view -> AggregatedFeedContinuation.showRefreshEnded(view, task.getResult()));
                return null;
            default:
                aggregatedFeedPresenter.getClass();
                return aggregatedFeedPresenter.mapPosts(0, (List) task.getResult());
        }
    }
}
