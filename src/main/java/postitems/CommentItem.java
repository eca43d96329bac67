package postitems;

import content.Feed;

/**
 * A posted comment in the post details list (the outgoing one is app.ui.adapter.CommentViewState).
 */
public final class CommentItem {
    public final Feed comment;

    public CommentItem(Feed comment) {
        this.comment = comment;
    }
}
