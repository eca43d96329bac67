package app.postdetails;

import java.util.List;

import content.ContentItem;
import content.FeedComment;
import feed.ReplyTarget;
import app.feed.model.ItemAction;
import app.feed.model.ReportReason;
import app.feed.model.ScreenState;
import presenter.ScreenNamed;

/**
 * Operations a presenter drives on the post details screen. Several take a ContentItem even where
 * the parameter is called postId.
 */
public interface PostDetailsView extends ScreenNamed {

    void close();

    void hideProgress();

    void setLiked(boolean liked);

    void show(String message);

    void showCircleDetails(FeedComment circle, ReportReason action);

    void showCircles(List<FeedComment> list);

    void showComment(ContentItem contentItem);

    /** The comment sent answering target was created; the post it belongs to is shown anew. */
    void showCreatedComment(ReplyTarget target, ContentItem contentItem);

    void showCommentsEmpty();

    void showContent();

    void showEmptyState();

    /**
     * Takes a ScreenState rather than a text message, unlike show and showMessage.
     */
    void showError(ScreenState state);

    void showLikeAnimation(ContentItem postId);

    void showLikers();

    void showLoading();

    void showMessage(String message);

    void showDailyPledge(ContentItem contentItem);

    void showPostOptions(ContentItem postId);

    void showPostReportFailed(ReportReason action, ContentItem postId);

    void showReportedMessage();

    void showRetry();

    void showUserBadges(FeedComment user, ItemAction[] actions);

    /** Puts text (a post's link, a comment's text) on the clipboard. */
    void copyToClipboard(String text);

    /** Opens the report sheet; its reason goes to sendPostReport, or sendCommentReport when forComment. */
    void showReportSheet(boolean forComment);

    /** Focuses the comment input, which brings up the keyboard. */
    void focusCommentInput();
}
