package app.ui.adapter;

/**
 * An outgoing comment in the post details list: the comment, whether sending it failed, and the
 * colour of its sending progress.
 */
public final class CommentViewState {
    public final CommentContent comment;
    public final boolean failed;
    public final int progressColor;

    public CommentViewState(CommentContent comment, boolean failed, int progressColor) {
        this.comment = comment;
        this.failed = failed;
        this.progressColor = progressColor;
    }

    public CommentContent getContent() {
        return comment;
    }
}
