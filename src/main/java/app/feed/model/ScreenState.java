package app.feed.model;

/**
 * A comment being sent from the post details screen: its text and its author. The screen shows it
 * in the comment list until a load brings back a comment with the same text and author.
 */
public final class ScreenState {
    public final String content;
    public final String userId;
    public final String authorFullName;
    public final boolean pending;

    public ScreenState(String content, String userId, String authorFullName, boolean pending) {
        this.content = content;
        this.userId = userId;
        this.authorFullName = authorFullName;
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

    /** An outgoing comment carries no picture of its author. */
    public String authorPhotoUrl() {
        return null;
    }

    public boolean isPending() {
        return pending;
    }
}
