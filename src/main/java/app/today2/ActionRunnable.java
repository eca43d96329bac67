/*
 * Action that holds one presenter step until invoke runs. Kind 0 passes the presenter's view a
 * ViewActionDispatcher for the editorial card item, and kind 1 passes it a TodayViewUpdater. Any
 * other kind hands Task2.call a DispatchCallable of kind 27 built with the presenter and an
 * ItemInfo. The kind decides the payload's type, so a mismatched payload throws ClassCastException
 * only when invoke runs.
 */
package app.today2;

import today.TodayPresenter;
import feed2.ItemInfo;

import app.editorial3.EditorialCardItem;
import app.login.ViewActionDispatcher;
import app.background2.DispatchCallable;
import app.task.Task2;
import co.sylavik.shared.util.Action;
import presenter.BasePresenter;

public final class ActionRunnable implements Action {
    public final int kind;
    public final TodayPresenter presenter;
    public final Object payload;

    public ActionRunnable(TodayPresenter presenter, Object payload, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.payload = payload;
    }

    @Override
    public final void invoke() {
        int kind = this.kind;
        BasePresenter presenter = this.presenter;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    EditorialCardItem item = (EditorialCardItem) payload;
                    // getClass() only acts as a null check: a null presenter throws here, before
                    // any view action or callable is built.
                    presenter.getClass();
                    presenter.withView(new ViewActionDispatcher(item, 9));
                    return;
                }
            case 1:
                {
                    EditorialCardItem item = (EditorialCardItem) payload;
                    presenter.getClass();
                    presenter.withView(new TodayViewUpdater(1, item));
                    return;
                }
            default:
                {
                    ItemInfo itemInfo = (ItemInfo) payload;
                    presenter.getClass();
                    Task2.call(new DispatchCallable(27, presenter, itemInfo));
                    return;
                }
        }
    }
}
