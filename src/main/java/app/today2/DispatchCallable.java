/*
 * Defers one of two presenter actions for a given ContentItem until Callable.call() runs. Kind 0
 * posts an EntryAction to the view, and any other kind starts a Task2 chain built around that
 * item.
 */
package app.today2;

import today.TodayPresenter;
import actions.EntryAction;
import actions.PledgeActionHandler;
import app.auth.UserAuthManager;
import content.ContentItem;
import app.task.Task2;
import torteno.FeedsCallable;
import app.functional.GarviDexModel;
import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {

    // Selects which of the two actions call() runs.
    public final int kind;

    public final TodayPresenter presenter;

    public final ContentItem contentItem;

    public DispatchCallable(TodayPresenter presenter, ContentItem contentItem, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.contentItem = contentItem;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        ContentItem contentItem = this.contentItem;
        TodayPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                presenter.withView(new EntryAction(contentItem, 1));
                return GarviDexModel.INSTANCE;
            default:
                // Read when call() runs, not when the callable is built, so a later change to
                // postDetailsHolder.model is picked up.
                UserAuthManager userAuthManager = presenter.postDetailsHolder.model;
                // call() does not wait on the task returned here and returns
                // GarviDexModel.INSTANCE straight away.
                Task2.callInBackground(new FeedsCallable(userAuthManager, 0)).map(new PledgeActionHandler(contentItem, 1)).continueWith(new TodayContinuation(presenter, 3));
                return GarviDexModel.INSTANCE;
        }
    }
}
