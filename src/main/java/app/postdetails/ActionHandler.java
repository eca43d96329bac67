/*
 * Deferred view action that casts the view it is given to the post-details view and shows either
 * the options menu or the comment screen for the stored content item, chosen by the mode value.
 */
package app.postdetails;

import content.ContentItem;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class ActionHandler implements BasePresenter.ViewAction {
    public final int switching_field;
    public final ContentItem item;

    public ActionHandler(ContentItem contentItem, int i) {
        this.switching_field = i;
        this.item = contentItem;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        int i = this.switching_field;
        ContentItem contentItem = this.item;
        // Only 0 selects the post options. Every other value, negative ones included, falls
        // through to showComment.
        switch (i) {
            case 0:
                ((PostDetailsView) view).showPostOptions(contentItem);
                return;
            default:
                ((PostDetailsView) view).showComment(contentItem);
                return;
        }
    }
}
