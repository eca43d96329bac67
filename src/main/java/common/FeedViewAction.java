package common;

import app.postdetails.PostDetailsView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view action of the post details screen, chosen by kind. 26 (app.dispatch5.CallbackDispatcher
 * 10, deleting a comment of a circle failed; built with the circle and the comment): the screen
 * offers to retry.
 */
public final class FeedViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final Object first;
    public final Object second;

    public FeedViewAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 26:
                ((PostDetailsView) view).showRetry();
                return;
            default:
                throw new IllegalStateException("Unknown view action " + kind);
        }
    }
}
