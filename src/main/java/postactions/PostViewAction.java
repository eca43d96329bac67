package postactions;

import app.feed.model.ScreenState;
import app.postdetails.PostDetailsView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A post details view step with one value, picked by kind. Kind 13 (app.clicks.TaskDispatcher 11,
 * after a comment was sent) shows the outgoing comment on the post details view.
 */
public final class PostViewAction implements BasePresenter.ViewAction {
    public final Object value;
    public final int kind;

    public PostViewAction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 13:
                ((PostDetailsView) view).showError((ScreenState) value);
                return;
            default:
                throw new IllegalStateException("Unknown PostViewAction kind " + kind);
        }
    }
}
