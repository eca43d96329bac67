package actions;

import app.cache.CircleCache;
import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.congrats.CongratsPresenter;
import app.feed4.FeedRepository;
import content.ContentItem;
import tn.PledgeMapper;
import posts.PostRepository;
import app.congrat.DeepLinkScriptContentManager;
import app.time.Clock;
import co.sylavik.shared.config.Feature;

/**
 * Base contract for single-circle feed presenters, bound to CircleFeedView. The constructor passes
 * every dependency straight to CongratsPresenter unchanged.
 */
public abstract class CircleFeedBasePresenter extends CongratsPresenter<CircleFeedView> {
	protected CircleFeedBasePresenter(PostRepository dependencies, AnalyticsTracker analyticsTracker, UserAuthManager authManager, PledgeMapper pledgeCache, DeepLinkScriptContentManager pendingScriptManager, Clock clock, Feature feature, FeedRepository feedRepository, CircleCache router) {
		super(dependencies, analyticsTracker, authManager, pledgeCache, pendingScriptManager, clock, feature, feedRepository, router);
	}

	public abstract void launchDeeplink(String link);
	public abstract void openCircle(String circleId);
	public abstract void joinCircle(String circleId, String circleName);
	/**
	 * shouldJoinIfNeeded lets a caller open a circle the user has not joined, joining it first.
	 */
	public abstract void openOrJoinCircle(String circleId, boolean shouldJoinIfNeeded);
	/**
	 * v is the new notification state for the circle.
	 */
	public abstract void onNotificationStateChanged(String circleId, String circleName, boolean v);
	public abstract void likePost(ContentItem postItem);
	public abstract void unlikePost(ContentItem postItem);
	public abstract void showSubscribeNotificationStep();
	/** The next page of the feed, when the last one said there is more. */
	public abstract void loadMore();
	/** The retry of CircleFeedView.showGenericError: the join of circleId is sent again. */
	public abstract void retryAfterError(String circleId, String circleName);
	/** Post actions CircleFeedFragment replays once the user has joined the post's circle. */
	public abstract void copyPost(ContentItem post);
	public abstract void editPost(ContentItem post);
	public abstract void openUserProfile(ContentItem post);
	public abstract void openDeleteDialog(ContentItem post);
	/** The delete the view's dialog confirmed. */
	public abstract void deletePost(ContentItem post);
}
