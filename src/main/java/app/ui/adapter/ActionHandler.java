package app.ui.adapter;

/**
 * Handles a tap on an outgoing comment's status in the post details list.
 */
public interface ActionHandler {
    void onOutgoingComment(CommentViewState outgoingComment);
}
