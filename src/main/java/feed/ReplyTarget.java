package feed;

/**
 * What a comment just created answers: the comment replied to, or the post itself when there is
 * no such comment.
 */
public final class ReplyTarget {
    private final String postId;
    private final String commentId;

    public ReplyTarget(String postId, String commentId) {
        this.postId = postId;
        this.commentId = commentId;
    }

    public String getPostId() {
        return postId;
    }

    /** Null when the post itself was answered. */
    public String getCommentId() {
        return commentId;
    }
}
