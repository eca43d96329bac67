/*
 * Callable that sends the view a ViewRefreshAction of kind 0, carrying the tutorial step and the
 * flag, and then returns Unit. RefreshAction runs it through Task.call.
 */
package app.today2;

import today.TodayPresenter;
import tutorialsteps.BaseTutorialStep;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeferredRefreshCallable implements Callable {
    public final BaseTutorialStep callback;
    public final boolean flag;
    public final TodayPresenter presenter;

    public DeferredRefreshCallable(final TodayPresenter todayPresenter, final BaseTutorialStep callback, final boolean flag) {
        super();
        this.presenter = todayPresenter;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        TodayPresenter presenter = this.presenter;
        // Per ViewRefreshAction, the view shows the card first and only then is onRefreshResumed
        // called on the presenter.
        presenter.withView(new ViewRefreshAction(presenter, callback, flag, 0));
        return Unit.INSTANCE;
    }
}
