/*
 * Continuation chained on a Task for the TodayPresenter. Kind 0 refreshes the feed when it is
 * stale, kind 1 sends HomeViewAction 19 to the view, and other kinds pass the previous task to
 * StepDispatcher 24 through runWithView.
 */
package app.today2;

import today.TodayPresenter;
import app.dispatch6.StepDispatcher;
import homeview.HomeViewAction;
import app.task.Continuation;
import app.task.Task;

public final class DayStateTask implements Continuation {
    public final int kind;
    public final TodayPresenter presenter;

    public DayStateTask(TodayPresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(Task task) {
        TodayPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0: {
                return presenter.refreshFeedIfStale();
            }
            case 1: {
                presenter.withView(new HomeViewAction(19));
                return null;
            }
            default: {
                // A cancelled previous task ends this step with a false result and does not touch
                // the view.
                return task.isCancelled() ? Task.forResult(Boolean.FALSE) : presenter.runWithView(new StepDispatcher(24, presenter, task));
            }
        }
    }
}
