package feed;

/**
 * What a new post carries besides its text and image: the attached item's kind and id (sent with
 * the post by FeedService.createPost).
 */
public final class PostAttachment {
    public final String type;
    public final String id;

    public PostAttachment(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
