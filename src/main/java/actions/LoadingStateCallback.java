/*
 * View action whose kind picks the screen it targets and whose flag toggles that screen's loading
 * display. Kind 0 targets a feed view, kind 1 post details and any other value a login view.
 */
package actions;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.deferred.DeferredPostView;
import app.login.LoginView;
import app.postdetails.PostDetailsView;

public final class LoadingStateCallback implements BasePresenter.ViewAction {

    public final int kind;

    public final boolean flag;

    public LoadingStateCallback(boolean z, int i) {
        this.kind = i;
        this.flag = z;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        int i = this.kind;
        boolean z = this.flag;
        switch (i) {
            // For a feed, true hides loading and shows retry, and false leaves the view unchanged.
            // AggregatedFeedHandler passes isInitialLoad here after a failed fetch.
            case 0:
                DeferredPostView feedView = (FeedView) screenNamed;
                if (z) {
                    feedView.hideLoading();
                    ((FeedView) feedView).showRetry();
                    return;
                }
                return;
            case 1:
                // True shows post-details loading; false hides its progress.
                if (z) ((PostDetailsView) screenNamed).showLoading(); else ((PostDetailsView) screenNamed).hideProgress();
                return;
            default:
                LoginView loginView = (LoginView) screenNamed;
                // The flag is passed straight on to setLoading.
                if (z) {
                    loginView.setLoading(true);
                    return;
                } else {
                    loginView.setLoading(false);
                    return;
                }
        }
    }
}
