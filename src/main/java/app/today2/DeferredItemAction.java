/*
 * Action that holds a presenter and an editorial card item and, when invoked, hands the presenter
 * one view action. Kind 0 hands over a SwitchActionWrapper with code 6, and any other kind hands
 * over a TodayTitleUpdater of kind 0.
 */
package app.today2;

import today.TodayPresenter;
import app.coaching.presenter.SwitchActionWrapper;
import app.editorial3.EditorialCardItem;
import co.sylavik.shared.util.Action;
import presenter.BasePresenter;

public final class DeferredItemAction implements Action {
    public final int kind;
    public final TodayPresenter presenter;
    public final EditorialCardItem item;

    public DeferredItemAction(TodayPresenter presenter, EditorialCardItem item, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void invoke() {
        int kind = this.kind;
        EditorialCardItem item = this.item;
        BasePresenter presenter = this.presenter;
        // The kind is fixed at construction, so an instance always takes the same branch. The item
        // is passed on with no null check here.
        switch (kind) {
            case 0:
                {
                    presenter.getClass();
                    presenter.withView(new SwitchActionWrapper(item, 6));
                    return;
                }
            default:
                {
                    // getClass() is only a null check on the presenter.
                    presenter.getClass();
                    presenter.withView(new TodayTitleUpdater(0, item));
                    return;
                }
        }
    }
}
