package today;

import app.task.Continuation;
import app.task.Task;

/**
 * Runs on the UI thread after a card's interaction is stored; kind 0 (TodayPresenter.onStatsCardClicked)
 * fetches and shows the feed anew, so the stats card shows as interacted.
 */
public final class CardContinuation implements Continuation {
    public final TodayPresenter presenter;
    public final int kind;

    public CardContinuation(TodayPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 0:
                return presenter.fetchAndDisplayFeed(null);
            default:
                throw new IllegalStateException("Unknown CardContinuation kind " + kind);
        }
    }
}
