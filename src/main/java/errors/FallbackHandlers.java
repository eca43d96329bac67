package errors;

import co.sylavik.shared.Ln;

import app.task.Continuation;
import app.task.Task;
import app.today2.TodayView;

import presenter.BasePresenter;

/**
 * The Today presenter's last handlers, picked by kind. Kind 15 ends the feed's display chain
 * (TodayPresenter.displayFeed, run only when the chain failed): the failure is logged, the faulted
 * task goes on to the caller. Kind 14 is the Today toolbar's action run on the view: it shows all
 * routines.
 */
public final class FallbackHandlers implements Continuation, BasePresenter.ViewAction<TodayView> {
    public final int kind;

    public FallbackHandlers(int kind) {
        this.kind = kind;
    }

    @Override // app.task.Continuation
    public final Object continueWith(Task task) {
        Ln.e("TodayPresenter", task.getError(), "Displaying the feed failed");
        return null;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(TodayView view) {
        view.showAllRoutines();
    }
}
