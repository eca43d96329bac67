package actions;

import events.FeedEvent;
import views.EmptyStateView;

import java.util.List;

import membership.CircleMembers;
import app.congrats.CongratsView;
import app.feeditems.Builder;
import content.ContentItem;
import feed.Item;

public interface CircleFeedView extends CongratsView, EmptyStateView {

    void showLoading();

    void hideLoading2();

    void showRetry();

    void close();

    void hideProgressBar();

    void appendFeedItems(List<? extends Item> posts);

    /**
     * isRefresh tells the view whether the list replaces the current one after a refresh.
     */
    void showFeedItems(List<? extends Item> posts, boolean isRefresh);

    void showCircleInfo(AutoValue_CircleFeedInfo circleInfo);

    void showNetworkError();

    void scrollToTop();

    /**
     * Lets the presenter update one post's liked state without reloading the feed.
     */
    void setPostLiked(ContentItem contentItem, boolean liked);

    void showComposerTemplate(Builder builder);

    void hideComposer();

    void showCircle(CircleMembers circleModel);

    void showPostAction(ContentItem contentItem, CirclePostAction action);

    void onFeedRefreshed();

    /** A failed action the user may retry (CircleFeedFragment's retry goes back to the presenter). */
    void showGenericError();

    void hideBottomBar();

    void onFeedEvent(FeedEvent event);

    /** The post's link to the clipboard (CircleFeedPresenter.copyPost). */
    void copyPostLink(ContentItem post);

    /** The post's details screen (CircleFeedPresenter.editPost, openUserProfile). */
    void showPostDetails(ContentItem post);

    /** Asks before the post is deleted; a yes goes to CircleFeedPresenter.deletePost. */
    void showDeletePostDialog(ContentItem post);

    /**
     * The circle's header (CompositeCallback) shown as the circle info card: a member can post and
     * quit, an active membership has notifications on.
     */
    default void showHeader(CircleHeader header) {
        showCircleInfo(new AutoValue_CircleFeedInfo(header.name, header.featured, header.description, header.imageUrl,
                header.member, header.member, header.member, header.active, header.showTutorial, header.admin));
    }

    /** A member's entry to the composer (CompositeCallback, ShowCircleHeaderAction); CircleFeedFragment draws it. */
    default void showPostComposer() {
    }

    default void hidePostComposer() {
        hideComposer();
    }
}
