package app.taskhandlers;

import app.functional.Callback;
import app.postdetails.PostDetailsPresenter;
import co.sylavik.shared.Ln;
import content.ContentItem;
import feeddomain.Comment;

/**
 * The failure side of PostDetailsPresenter.onCommentReported's report request (kind 10, the one
 * kind sent): the failure is logged with the post and comment it was for.
 */
public final class CommentReportHandler implements Callback<Exception> {
    public final int kind;
    public final PostDetailsPresenter presenter;
    public final ContentItem post;
    public final Comment comment;

    public CommentReportHandler(int kind, PostDetailsPresenter presenter, ContentItem post, Comment comment) {
        this.kind = kind;
        this.presenter = presenter;
        this.post = post;
        this.comment = comment;
    }

    @Override
    public final void accept(Exception error) {
        Ln.e("PostDetailsPresenter", error, "Cannot report comment %s of post %s", comment.getId(), post.getId());
    }
}
