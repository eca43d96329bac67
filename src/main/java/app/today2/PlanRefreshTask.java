/*
 * Continuation for a TodayPresenter. Kind 0 sends PresenterViewAction 5 to the view and returns
 * null, and any other kind returns the task from fetchAndDisplayFeed(null).
 */
package app.today2;

import today.TodayPresenter;
import app.task.Continuation;
import app.task.Task;

public final class PlanRefreshTask implements Continuation {
    public final int kind;
    public final TodayPresenter presenter;

    public PlanRefreshTask(TodayPresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(Task task) {
        TodayPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0: {
                presenter.withView(new PresenterViewAction(presenter, 5));
                return null;
            }
            default: {
                // This is the same refetch that PlanCompletionTask does for kind 1.
                return presenter.fetchAndDisplayFeed(null);
            }
        }
    }
}
