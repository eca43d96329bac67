/*
 * Wraps one content item in two roles. As a view action it shows the PLEDGE post action on a
 * circle feed view (kind 0), or the like-added state on a deferred post view (any other kind). As
 * a function it turns a Boolean into a post-details source; that mapping ignores kind.
 */
package actions;

import content.ContentItem;
import app.deferred.DeferredPostAction;
import app.deferred.DeferredPostView;
import app.functional.ThrowingFunction;
import app.postdetails.PostDetailsHolder;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class PledgeActionHandler implements BasePresenter.ViewAction, ThrowingFunction {
    public final int kind;
    public final ContentItem target;

    public PledgeActionHandler(ContentItem contentItem, int i) {
        this.kind = i;
        this.target = contentItem;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        switch (this.kind) {
            case 0:
                ((CircleFeedView) screenNamed).showPostAction(this.target, CirclePostAction.PLEDGE);
                return;
            default:
                ((DeferredPostView) screenNamed).showLikeAdded(this.target);
                return;
        }
    }

    @Override
    public final Object apply3(Object obj) {
        // true wraps the item in a UserSource through DeferredPostAction 3, false gives a
        // PostSource of the item itself; a null Boolean throws NullPointerException when unboxed.
        return ((Boolean) obj).booleanValue() ?
                new PostDetailsHolder.Source.UserSource(new DeferredPostAction(3, this.target, null)) :
                new PostDetailsHolder.Source.PostSource(this.target);
    }
}
