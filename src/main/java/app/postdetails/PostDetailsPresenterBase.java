package app.postdetails;

import android.os.Bundle;
import app.base.BottomMenuItem;
import app.feed.model.ReportReason;
import content.ContentItem;
import content.FeedComment;
import feeddomain.Comment;
import presenter.BasePresenter;

/**
 * Callbacks a post details presenter must implement; BasePresenter is bound to PostDetailsView, so
 * that is the view it drives.
 */
public abstract class PostDetailsPresenterBase extends BasePresenter<PostDetailsView> {

    public abstract void loadComments();

    public abstract void onBlockSubmitted(ContentItem post, String message);

    /**
     * Both arguments are objects, not ids; parentId is a FeedComment.
     */
    public abstract void onCircleSelected(FeedComment parentId, Comment ritual);

    public abstract void onCommentEdited(String commentId, String text);

    /**
     * Takes the comment first and the post second, the reverse of onBlockSubmitted's leading post.
     */
    public abstract void onCommentReported(Comment ritual, ContentItem post);

    public abstract void onDeleteClicked(ContentItem post);

    public abstract void onHashtagClicked(String tag, String postId);

    public abstract void onLikeClicked(ContentItem post);

    public abstract void onMentionClicked(String mention, String postId);

    public abstract void onReplyAdded(String commentId, String text);

    public abstract void onReportSubmitted(ContentItem post, String message);

    public abstract void onRetry();

    /** The comment box's send button (SwitchClickListener 14, PostDetailsFragment). */
    public abstract void onSendClicked(String postId, String comment);

    public abstract void onShareClicked(ContentItem post);

    public abstract void onUserSelected(FeedComment parentId);

    public abstract void onUnlikeClicked(ContentItem post);

    public abstract void showTitle(String title);

    /** The post's pledge button. */
    public abstract void onPledgeClicked(ContentItem post);

    /**
     * An item of the screen's bottom-sheet menus; extras are the menu's (EXTRA_POST, EXTRA_COMMENT
     * or EXTRA_NEW_COMMENT).
     */
    public abstract void onMenuItemSelected(BottomMenuItem item, Bundle extras);

    /** A reason picked in the report sheet for the post. */
    public abstract void sendPostReport(ReportReason reason);

    /** A reason picked in the report sheet for the comment the menu was opened for. */
    public abstract void sendCommentReport(ReportReason reason);

    /** The failed-report dialog was cancelled: the report flow ends. */
    public abstract void onDialogCanceled();
}
