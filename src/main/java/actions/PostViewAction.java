/*
 * Applies a content item to a view: kind 0 shows the like action on a circle feed, and any other
 * kind shows the post on a deferred post view.
 */
package actions;

import content.ContentItem;
import app.deferred.DeferredPostView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class PostViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final ContentItem item;

    public PostViewAction(ContentItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        int kind = this.kind;
        ContentItem item = this.item;
        // The view's actual type must match kind, or the cast throws.
        switch (kind) {
            case 0:
                ((CircleFeedView) view).showPostAction(item, CirclePostAction.LIKE);
                return;
            default:
                ((DeferredPostView) view).showPost(item);
                return;
        }
    }
}
