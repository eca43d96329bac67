package app.feed.model;

/**
 * A comment being sent from the post details screen: its text and its author. The screen shows it
 * in the comment list until a load brings back a comment with the same text and author.
 */
public final class ScreenState {
    public final String content;
    public final String authorFullName;
    public final String authorPhotoUrl;
    public final boolean pending;

    /** In the order CommentResultHandler hands them from the parent info: the user's full name, then picture. */
    public ScreenState(String content, String authorFullName, String authorPhotoUrl, boolean pending) {
        this.content = content;
        this.authorFullName = authorFullName;
        this.authorPhotoUrl = authorPhotoUrl;
        this.pending = pending;
    }

    public String commentText() {
        return content;
    }

    /** The comment's text, as the screen compares it with what is in its input. */
    public String getText() {
        return content;
    }

    public String authorFullName() {
        return authorFullName;
    }

    public String authorPhotoUrl() {
        return authorPhotoUrl;
    }

    public boolean isPending() {
        return pending;
    }
}
