package app.post;

/**
 * A moderator's post that arrived by push: its post and feed ids, title, text, optional image
 * (null when the push had none) and deeplink.
 */
public final class PostMessage {
    public final String postId;
    public final String feedId;
    public final String title;
    public final String text;
    public final String image;
    public final String deeplink;

    public PostMessage(String postId, String feedId, String title, String text, String image, String deeplink) {
        this.postId = postId;
        this.feedId = feedId;
        this.title = title;
        this.text = text;
        this.image = image;
        this.deeplink = deeplink;
    }
}
