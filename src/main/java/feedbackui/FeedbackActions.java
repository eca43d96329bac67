package feedbackui;

import app.today2.TodayView;
import feed2.LockedCardItem;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Today view actions for the feedback (rate) card, picked by kind. Kind 4 (the card tapped) shows
 * the locked card's view.
 */
public final class FeedbackActions implements BasePresenter.ViewAction {
    public final Object item;
    public final int kind;

    public FeedbackActions(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 4:
                ((TodayView) view).showLocked((LockedCardItem) item);
                return;
            default:
                throw new IllegalStateException("Unknown FeedbackActions kind " + kind);
        }
    }
}
