/*
 * Action for the today screen that routes one item by kind. A current ritual goes to community
 * TaskCallable 3 and a content item goes to DispatchCallable 1, both through Task.call. The other
 * two item types are wrapped as view actions and passed to withView.
 */
package app.today2;

import today.TodayPresenter;
import app.community.TaskCallable;
import livesession.SolneZo;
import co.sylavik.shared.util.Action;
import content.ContentItem;
import app.editorial3.EditorialCardItem;
import feed2.CurrentRitualItem;
import app.task.Task;
import app.coaching.presenter.SwitchActionWrapper;

/**
 * Action in which kind fixes the item type: 0 CurrentRitualItem, 1 ContentItem, 2 SolneZo,
 * any other EditorialCardItem. A mismatched item throws ClassCastException on invoke.
 */
public final class DispatchAction implements Action {
    public final int kind;
    public final TodayPresenter presenter;
    public final Object item;

    public DispatchAction(TodayPresenter presenter, Object ritual, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
        this.item = ritual;
    }

    @Override
    public final void invoke() {
        TodayPresenter presenter = this.presenter;
        Object item = this.item;
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 hand the same presenter on to their callables, so the work there
                // can reach the presenter's state.
                Task.call(new TaskCallable(3, presenter, (CurrentRitualItem) item));
                return;
            }
            case 1: {
                Task.call(new DispatchCallable(presenter, (ContentItem) item, 1));
                return;
            }
            case 2: {
                // SwitchActionWrapper kind 5 takes only the item and does not take the presenter.
                presenter.withView(new SwitchActionWrapper((SolneZo) item, 5));
                return;
            }
            default: {
                // TodayViewUpdater kind 2 carries the editorial card to the view.
                TodayViewUpdater viewUpdater = new TodayViewUpdater(2, (EditorialCardItem) item);
                presenter.withView(viewUpdater);
                return;
            }
        }
    }
}
