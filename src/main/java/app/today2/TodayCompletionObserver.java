package app.today2;

import today.TodayPresenter;
import app.functional.Callback;

/**
 * On success, passes the start timestamp and the today plan emptiness flag to the view as a
 * EventPurgeTask view action.
 */
public final class TodayCompletionObserver
        implements Callback<Boolean> {

    public final TodayPresenter presenter;
    public final long timestamp;

    public TodayCompletionObserver(TodayPresenter presenter, long startTimestamp) {
        this.presenter = presenter;
        this.timestamp = startTimestamp;
    }

    @Override
    public final void accept(final Boolean isTodayPlanEmpty) {
        presenter.withView(new EventPurgeTask(timestamp, isTodayPlanEmpty));
    }

}
