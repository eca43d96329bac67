package actions;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Follows a circle feed load that failed (CircleFeedHandler): when it was a fresh start of the feed,
 * the circle screen shows its network error, as the aggregated feed shows its retry state after a
 * failed first load (LoadingStateCallback 0). A failed later load leaves the screen as it is.
 */
public final class ShowNetworkErrorAction implements BasePresenter.ViewAction {
    public final boolean isFreshStart;

    public ShowNetworkErrorAction(boolean isFreshStart) {
        this.isFreshStart = isFreshStart;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed view) {
        if (isFreshStart) {
            ((CircleFeedView) view).showNetworkError();
        }
    }
}
