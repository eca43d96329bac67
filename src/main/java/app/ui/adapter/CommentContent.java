package app.ui.adapter;

/**
 * A comment as the post details list shows it: its text, its author's name, photo and moderator
 * flag, and its id (null for a comment not sent yet).
 */
public final class CommentContent {
    public final String text;
    public final String authorName;
    public final String authorPhotoUrl;
    public final String id;
    public final boolean moderator;

    public CommentContent(String text, String authorName, String authorPhotoUrl, String id, boolean moderator) {
        this.text = text;
        this.authorName = authorName;
        this.authorPhotoUrl = authorPhotoUrl;
        this.id = id;
        this.moderator = moderator;
    }
}
