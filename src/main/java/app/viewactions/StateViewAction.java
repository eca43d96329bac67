package app.viewactions;

import app.deferred.DeferredPostView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Feed view actions picked by kind. Kind 6 follows a successful manual refresh of the live
 * challenge feed (feed3.FeedRefreshTask): the feed's content is shown, as after the circle feed's
 * refresh (actions.ViewUpdater 0).
 */
public final class StateViewAction implements BasePresenter.ViewAction {
    public final int kind;

    public StateViewAction(int kind) {
        this.kind = kind;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 6:
                ((DeferredPostView) view).showContent();
                return;
            default:
                throw new IllegalStateException("Unknown StateViewAction kind " + kind);
        }
    }
}
