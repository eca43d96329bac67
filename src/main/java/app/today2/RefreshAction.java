/*
 * Action that, on invoke, starts a DeferredRefreshCallable through Task.call with the presenter,
 * tutorial step and flag. That chain ends in ViewRefreshAction showing the card.
 */
package app.today2;

import today.TodayPresenter;
import tutorialsteps.BaseTutorialStep;
import co.sylavik.shared.util.Action;
import app.task.Task;

public final class RefreshAction implements Action {
    public final boolean flag;
    public final TodayPresenter presenter;
    public final BaseTutorialStep callback;

    public RefreshAction(TodayPresenter presenter, BaseTutorialStep callback, boolean flag) {
        this.presenter = presenter;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void invoke() {
        TodayPresenter presenter = this.presenter;
        // The flag and the callback pass through unchanged.
        Task.call(new DeferredRefreshCallable(presenter, callback, this.flag));
    }
}
