package app.cards;

import app.today2.TodayView;
import feed2.CardDataItem;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Today view actions about one card, picked by kind. Kind 8 (content4.TaskContinuation 20, a
 * premium card tapped by a user who is not premium, once its flag is saved) shows that card on the
 * Today view.
 */
public final class CardViewAction implements BasePresenter.ViewAction {
    public final Object item;
    public final int kind;

    public CardViewAction(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 8:
                ((TodayView) view).showCard((CardDataItem) item);
                return;
            default:
                throw new IllegalStateException("Unknown CardViewAction kind " + kind);
        }
    }
}
