package today;

import app.task.Continuation;
import app.task.Task;

/**
 * Runs on the UI thread once a card is dismissed; kind 0 (TodayPresenter.onFeedbackCardDismissed)
 * fetches and shows the feed anew without the dismissed feedback card, as a submitted feedback
 * does (PlanRefreshTask 1).
 */
public final class DismissCallbacks implements Continuation {
    public final TodayPresenter presenter;
    public final int kind;

    public DismissCallbacks(TodayPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 0:
                return presenter.fetchAndDisplayFeed(null);
            default:
                throw new IllegalStateException("Unknown DismissCallbacks kind " + kind);
        }
    }
}
