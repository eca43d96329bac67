package app.refresh;

import app.deferred.DeferredPostView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Feed view actions picked by kind. Kind 22 ends a manual refresh of the live challenge feed
 * (feed3.FeedRefreshTask, on both outcomes): the pull-to-refresh indicator stops, as the circle
 * feed's refresh stops it (actions.ViewUpdater 0).
 */
public final class RefreshViewAction implements BasePresenter.ViewAction {
    public final int kind;

    public RefreshViewAction(int kind) {
        this.kind = kind;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 22:
                ((DeferredPostView) view).setRefreshing2(false);
                return;
            default:
                throw new IllegalStateException("Unknown RefreshViewAction kind " + kind);
        }
    }
}
