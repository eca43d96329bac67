/*
 * Presents the aggregated feed on top of FeedPresenterBase, loading pages through Task2 chains
 * that run in the background and end on the UI thread. pageCache holds the paging state.
 * setLoading, onDismiss and showEmptyState each reset it before starting their chain, and
 * loadNextPage reads its nextCursor for every page after the first. Likes and unlikes go straight
 * to the feed repository, and link strings go to the deep link launcher. Each load path calls
 * updateComposer after starting its chain. The presenter is registered with the joined-circles
 * store only between view attach and detach.
 */
package actions;

import app.cache.CircleCache;
import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent.EventParams;
import app.analytics.AnalyticsTracker;
import app.async.TaskContinuation3;
import app.auth.UserAuthManager;
import app.background2.DispatchCallable;
import app.backup.ActionDispatcher;
import app.callback.CallbackDispatcher;
import app.circles.JoinedCirclesStorage;
import app.circles2.CirclesRepository;
import app.congrat.scenes.DeeplinkLauncher;
import app.feed4.FeedRepository;
import content.ContentItem;
import feed.Item;
import tn.PledgeMapper;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPageModel;
import posts.PostRepository;
import app.pagecache.PageCache;
import paging.PictureSource;
import app.repository.TrainingSyncTask;
import app.congrat.DeepLinkScriptContentManager;
import app.task.Task2;
import app.time.Clock;
import app.dorvoza.PresenterCallback;
import app.wiring.CircleStateHolder;
import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.util.RuntimeAssert;
import co.sylavik.shared.feature.circles.mvp.feed.CircleFeedSelector;
import presenter.ScreenNamed;
import sharing.ChallengeShareDeepLink;

import java.util.ArrayList;
import java.util.List;

public final class AggregatedFeedPresenter extends FeedPresenterBase implements JoinedCirclesStorage.Listener {
	/**
	 * Resolves the page mapper that mapPosts applies.
	 */
	public final CircleFeedSelector feedRouter;
	public final DeeplinkLauncher<?> deeplinkLauncher;
	public final JoinedCirclesStorage joinedCirclesStore;
	public final CircleStateHolder feedMapper;
	/**
	 * Paging state shared by every load path, created with the argument 3 and also wrapped by
	 * pageLoader.
	 */
	public final PageCache pageCache;
	public final PictureSource pageLoader;
	public final CirclesRepository circleRepository;
	/**
	 * Set on the first non-null posts shown, so "Feed Consumed" is tracked at most once per
	 * presenter instance.
	 */
	public boolean feedConsumedTracked = false;
	/**
	 * The chain started by setLoading, kept so that a second call made while it is still running
	 * can be skipped.
	 */
	public Task2<List<ContentItem>> pendingInitialLoad;
	/**
	 * Looked up by updateComposer when the post composer flag is on.
	 */
	public String circleId;

	public AggregatedFeedPresenter(PostRepository dependencies, AnalyticsTracker analyticsTracker, CirclesRepository circleRepository, FeedRepository feedRepository, JoinedCirclesStorage joinedCirclesStore, CircleFeedSelector feedRouter, DeeplinkLauncher<?> deeplinkLauncher, UserAuthManager authManager, PledgeMapper cache, DeepLinkScriptContentManager pendingScriptManager, Clock clock, Feature feature, CircleCache router, CircleStateHolder feedMapper) {
		super(dependencies, analyticsTracker, authManager, cache, pendingScriptManager, clock, feature, feedRepository, router);
		this.circleRepository = circleRepository;
		this.feedRouter = feedRouter;
		this.deeplinkLauncher = deeplinkLauncher;
		this.joinedCirclesStore = joinedCirclesStore;
		this.pageCache = new PageCache(3);
		this.pageLoader = new PictureSource(this.pageCache);
		this.feedMapper = feedMapper;
	}

	@Override
	public final Task2<Void> createUnlikeRequest(ContentItem item) {
		return feedRepository.unlikePost(item);
	}

	@Override
	public final Task2<Void> createLikeRequest(ContentItem item) {
		return feedRepository.likePost(item);
	}

	@Override
	public final void onDismiss() {
		pageCache.reset();
		// Resets the paging state, then reloads the first page (isFirstPage true) without the
		// fresh-start flag, and AggregatedFeedContinuation takes the result on the UI thread.
		loadNextPage(false, true).continueWith(new AggregatedFeedContinuation(this, 0), Task2.UI_THREAD_EXECUTOR);
		updateComposer();
	}

	@Override
	public final void rollbackLike(ContentItem input) {
		// The event carries parent id and name, item id and type, and PostType is added only when
		// the item has a post.
		EventParams params = new EventParams("ParentId", input.getParent().getId(), "ParentName", input.getParent().getName(), "Id", input.getId(), "Type", "Circle Feed");
		if (input.getPost() != null) {
			params.put("PostType", input.getPost().getType());
		}
		analytics.trackEventWithProperties("Feed Post Liked", params);
	}

	@Override
	public final void showMessage(String url) {
		// The string is passed unchanged to the launcher as a deep link.
		deeplinkLauncher.launchDeeplink(url);
	}

	@Override
	public final void openDeeplink(String input, AndroidDeeplinkLaunchData input1) {
		// The click is tracked before the link and its launch data are handed to the launcher.
		analytics.trackIdEvent("Create Circle Button Clicked");
		deeplinkLauncher.launchDeeplink(input, input1);
	}

	@Override
	public final void setLoading(boolean isRefreshingPostsNow) {
		// A load that has not yet completed, faulted or been cancelled makes this call a no-op,
		// and if there was no earlier load or it has ended, a new one starts. The
		// isRefreshingPostsNow argument is not read.
		if (pendingInitialLoad != null && !pendingInitialLoad.isCompleted() && !pendingInitialLoad.isFaulted() && !pendingInitialLoad.isCancelled()) {
			Ln.d("AggregatedFeedPresenter", "onInitialLoad skipped, already in progress!");
			return;
		}
		Ln.d("AggregatedFeedPresenter", "onInitialLoad()");
		PageCache cache = this.pageCache;
		cache.reset();
		// The background callable gets pageCache, the onSuccessTask stage runs only if it
		// succeeds, and both continueWith stages run whatever happened before them, the last one
		// on the UI thread. Storing the whole chain feeds the guard above.
		this.pendingInitialLoad = Task2.callInBackground(new DispatchCallable(10, this, cache)).onSuccessTask(new app.clicks.TaskContinuation(this, 23)).continueWith(new app.android.TaskContinuation(this, 21), Task2.BACKGROUND_EXECUTOR, null).continueWith(new TaskContinuation3(this, 15), Task2.UI_THREAD_EXECUTOR);
		// Runs right after the chain is started, not when it finishes.
		updateComposer();
	}

	@Override
	public final void showEmptyState() {
		pageCache.reset();
		// Reads the cached posts after a reset, continues in the background, and passes the
		// outcome to a success handler and an error handler.
		feedRepository.getCachedPosts().continueWithTask(new AggregatedFeedContinuation(this, 1), Task2.BACKGROUND_EXECUTOR, null).subscribe(new ActionDispatcher(this, 6), new PresenterCallback(1));
		updateComposer();
	}

	public final List mapPosts(int page, List posts) {
		// The router picks a mapper for a ChallengeShareDeepLink built from null and 1, and that
		// mapper is applied to the page number and posts.
		ChallengeShareDeepLink deepLink = new ChallengeShareDeepLink(null, 1);
		return feedRouter.resolve(deepLink).apply(page, posts);
	}

	public final void updateComposer() {
		// With the flag off, the composer work is posted to the UI thread with no lookup. With it
		// on, the circle for circleId is fetched and the result goes to CallbackDispatcher.
		if (!feature.evaluateFlag("post_composer_in_aggregated_feed")) {
			Task2.callOnUiThread(new app.factories2.DispatchCallable(this, 6));
			return;
		}
		this.circleRepository.findCircle(this.circleId).subscribe(new CallbackDispatcher(this, 22));
	}

	public final void showFeedItems(FeedView feedView, List<? extends Item> posts, boolean isFreshStart) {
		// A null list is ignored: no analytics and no change to the refreshing state. An empty
		// list is still shown.
		if (posts != null) {
			if (!feedConsumedTracked) {
				feedConsumedTracked = true;
				EventParams params = new EventParams("Type", "Aggregated Feed");
				analytics.trackEventWithProperties("Feed Consumed", params);
			}
			feedView.setRefreshing2(false);
			// A fresh start replaces the shown posts. Otherwise showPosts also gets the
			// posting-and-commenting flag.
			if (isFreshStart) {
				feedView.showNewPosts((List) posts);
			} else {
				feedView.showPosts((List) posts, feature.evaluateFlag("circles_posting_and_commenting"));
			}
		}
	}

	public final Task2<List<? extends Item>> loadNextPage(boolean isFreshStart, boolean isFirstPage) {
		Task2 task;
		FeedRepository repository = this.feedRepository;
		// The first page needs no cursor. Later pages continue from the cursor that pageCache
		// holds.
		if (isFirstPage) {
			task = repository.loadTimeline();
		} else {
			String cursor = pageCache.nextCursor;
			// If the cursor fails the b2_2.v0 check, debug builds assert. Other builds get an
			// empty FeedPageModel, so the chain below still runs.
			if (b2_2.v0(cursor)) {
				RuntimeAssert.crashInDebug("Cannot perform next page load, post id from last page is null or empty!");
				ArrayList list = new ArrayList<>();
				task = Task2.forResult(new FeedPageModel(0, null, list));
			} else {
				task = repository.loadTimelineFor(cursor);
			}
		}
		// Both branches join here. TrainingSyncTask runs in the background with isFirstPage, then
		// AggregatedFeedHandler runs on the UI thread with both flags, and continueWith means both
		// run even after a failed load.
		return task.continueWith(new TrainingSyncTask(1, this, isFirstPage), Task2.BACKGROUND_EXECUTOR, null).continueWith(new AggregatedFeedHandler(this, isFreshStart, isFirstPage), Task2.UI_THREAD_EXECUTOR);
	}

	@Override
	public final void onViewAttached(ScreenNamed view) {
		FeedView feedView = (FeedView) view;
		// Registration is paired with removal in onViewDetached, so the store holds this presenter
		// only while a view is attached.
		joinedCirclesStore.addListener(this);
	}

	@Override
	public final void onViewDetached(ScreenNamed view) {
		FeedView feedView = (FeedView) view;
		joinedCirclesStore.removeListener(this);
	}
}
