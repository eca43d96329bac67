package app.ui.adapter;

/**
 * Taps on a post of a feed or post details list and on its parts: share, like, comment, menu,
 * the post itself, one of its comments, its attachment and its circle.
 */
public interface PostListener {
    void onShareClicked(PostViewModel post);

    void onLikeButtonClicked(PostViewModel post);

    void onCommentButtonClicked(PostViewModel post);

    void onMenuClicked(PostViewModel post);

    void onPostClicked(PostViewModel post);

    void onCommentClicked(CommentContent comment);

    void onAttachmentClicked(PostAttachmentViewModel attachment);

    void onCircleClicked(PostViewModel post);
}
