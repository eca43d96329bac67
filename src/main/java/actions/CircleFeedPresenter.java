/*
 * Presents one circle's feed: its membership info, paged posts, likes, comments, notification
 * setting, joining and post actions. loadCircle is the entry point. It records circleId, loads the
 * circle info, and runs a chain whose stages fill Capture holders that the final subscriber reads.
 * loadPage and loadCircleInfo read circleId, so loadCircle has to run first. pageCache is the
 * paging state that loadCircle, onDismiss and loadMore share. Like and comment clicks are checked
 * against the joined-circles store, and view changes go through runOnView.
 */
package actions;

import app.cache.CircleCache;
import app.analytics.AnalyticsEvent.EventParams;
import app.analytics.AnalyticsTracker;
import app.android.TaskContinuation;
import app.async.TaskContinuation2;
import app.async.TaskContinuation3;
import app.auth.TokenContinuation;
import app.auth.UserAuthManager;
import app.background2.DispatchCallable;
import app.callbacks3.CallbackAdapter;
import app.callbacks3.MultiCallback;
import membership.CircleMembers;
import app.circle.ContentOwnerHolder;
import app.circle.CircleJoinOrigin;
import app.circle.JoinedCircleInfoModel;
import app.circle2.CircleConfig;
import app.circles.JoinedCirclesStorage;
import app.circles2.CirclesRepository;
import app.clicks.TaskDispatcher;
import app.decoration.MixedActionDispatcher;
import app.congrat.scenes.DeeplinkLauncher;
import dispatch.CallbackDispatcher;
import app.feed4.FeedRepository;
import content.ContentItem;
import feed.Item;
import tn.PledgeMapper;
import posts.PostRepository;
import app.functional.GarviDexModel;
import app.pagecache.PageCache;
import paging.PictureSource;
import app.congrat.DeepLinkScriptContentManager;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.Task2;
import app.time.Clock;
import app.ui.listeners.SkillLevelResultCallback;
import app.wiring.CircleJoinDependencies;
import app.wiring.CircleJoinFacade;
import app.wiring.CircleResultHandler;
import app.wiring.JoinCircleSilentlyParameters;
import app.wiring.JoinCircleUseCase;
import app.wiring.JoinInputs;
import app.wiring.TopicSubscriptionUpdater;
import onboarding2.OnboardingPrefs;
import onboarding2.OnboardingStep;
import torsabex.TorsaBexRepository;
import torsabex.TorsaBexRules;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.feature.circles.mvp.feed.CircleFeedSelector;
import co.sylavik.shared.util.RuntimeAssert;
import config.CircleConfigRepository;
import java.util.List;
import java.util.Optional;
import subscription.restore.PurchaseRestoreStep;
import subscription.restore.WebSubscriptionRestoreStep;

public final class CircleFeedPresenter extends CircleFeedBasePresenter {
	/**
	 * Supplies the repository and itself to joinCircle's chain. This is not the base class's
	 * postRepository, which deletePost uses.
	 */
	public final CircleJoinDependencies postRepository;
	/**
	 * Only records onboarding steps as completed (showSubscribeNotificationStep).
	 */
	public final OnboardingPrefs subscriptionStepper;
	/**
	 * Source of joined circle ids for the click checks and the store that notification changes are
	 * written back to.
	 */
	public final JoinedCirclesStorage joinedCirclesStore;
	public final UserStorage trackingStore;
	public final TorsaBexRules feedSorting;
	public final DeeplinkLauncher<?> deeplinkLauncher;
	/**
	 * Reset by onDismiss, asked by loadMore whether more pages exist, and passed to the first
	 * stage of loadCircle.
	 */
	public final PageCache pageCache;
	public final PictureSource pageLoader;
	public final TorsaBexRepository likeRepository;
	/**
	 * Its useCase performs the join in openOrJoinCircle.
	 */
	public final CircleJoinFacade membershipStore;
	public final JoinInputs circleMembers;
	public final CirclesRepository circleRepository;
	public final CircleFeedSelector feedRouter;
	/**
	 * Its topics are updated after every stored notification change.
	 */
	public final TopicSubscriptionUpdater feedCache;
	/** Loads the circle's members (WebSubscriptionRestoreStep 1). */
	public final CircleConfigRepository configRepository;
	/**
	 * Set on the first non-empty posts, so "Feed Consumed" is tracked at most once per presenter.
	 */
	public boolean feedConsumedTracked = false;
	/**
	 * Null until the first loadCircle, and that null state is what marks the first load as a fresh
	 * start.
	 */
	public String circleId;
	public CircleMembers circle = null;
	/** Whether the feed's refreshing row shows (setRefreshing). */
	public boolean refreshing;

	public CircleFeedPresenter(PostRepository dependencies, AnalyticsTracker analyticsTracker, CirclesRepository circleRepository, FeedRepository feedRepository, JoinInputs circleMembers, CircleJoinFacade membershipStore, CircleFeedSelector feedRouter, TorsaBexRepository likeRepository, CircleJoinDependencies postRepository, OnboardingPrefs subscriptionStepper, JoinedCirclesStorage joinedCirclesStore, TopicSubscriptionUpdater feedCache, UserAuthManager authManager, PledgeMapper pledgeCache, Feature feature, DeepLinkScriptContentManager pendingScriptManager, Clock clock, CircleCache router, UserStorage trackingStore, TorsaBexRules feedSorting, DeeplinkLauncher<?> deeplinkLauncher, CircleConfigRepository configRepository) {
		super(dependencies, analyticsTracker, authManager, pledgeCache, pendingScriptManager, clock, feature, feedRepository, router);
		this.circleRepository = circleRepository;
		this.circleMembers = circleMembers;
		this.membershipStore = membershipStore;
		this.feedRouter = feedRouter;
		this.likeRepository = likeRepository;
		this.postRepository = postRepository;
		this.subscriptionStepper = subscriptionStepper;
		this.joinedCirclesStore = joinedCirclesStore;
		this.feedCache = feedCache;
		this.trackingStore = trackingStore;
		this.pageCache = new PageCache(3);
		this.pageLoader = new PictureSource(this.pageCache);
		this.feedSorting = feedSorting;
		this.deeplinkLauncher = deeplinkLauncher;
		this.configRepository = configRepository;
	}

	// Only members of the post's circle may use the default action; others are prompted first.
	public static GarviDexModel onLikeClickedIfJoined(CircleFeedPresenter presenter, ContentItem input) {
		if (presenter.isCircleJoined(input)) {
			presenter.superOnLikeClicked(input);
		} else {
			// The non-member path is posted to the UI thread, while the member path runs on the
			// calling thread.
			Task2.callOnUiThread(new TaskDispatcher(7, presenter, input));
		}
		return GarviDexModel.INSTANCE;
	}

	/**
	 * The same membership check guards comments, with DispatchCallable taking the non-member path.
	 */
	public static GarviDexModel onCommentClickedIfJoined(CircleFeedPresenter presenter, ContentItem input) {
		if (presenter.isCircleJoined(input)) {
			presenter.superOnCommentClicked(input);
		} else {
			Task2.callOnUiThread(new DispatchCallable(9, presenter, input));
		}
		return GarviDexModel.INSTANCE;
	}

	@Override
	public final void onCommentClicked(ContentItem input) {
		// The click is moved to a background EntryCallable with the item and 1, where onPageLoaded
		// passes 0.
		Task2.callInBackground(new EntryCallable(this, input, 1));
	}

	@Override
	public final void onPageLoaded(ContentItem input) {
		// This override does not call the inherited onPageLoaded, which superOnLikeClicked reaches
		// instead.
		Task2.callInBackground(new EntryCallable(this, input, 0));
	}

	@Override
	public final void onDismiss() {
		pageCache.reset();
		// Resets paging and reloads the first page without the fresh-start flag. deletePost uses
		// this as its reload.
		loadPage(false, true).continueWith(new app.clicks.TaskContinuation(this, 24), Task2.UI_THREAD_EXECUTOR);
	}

	@Override
	public final void rollbackLike(ContentItem input) {
		EventParams params = new EventParams("ParentId", input.getParent().getId(), "ParentName", input.getParent().getName(), "Id", input.getId(), "Type", "Circle Feed");
		if (input.getPost() != null) {
			params.put("PostType", input.getPost().getType());
		}
		analytics.trackEventWithProperties("Feed Post Liked", params);
	}

	@Override
	public final Task2<Void> createLikeRequest(ContentItem item) {
		return feedRepository.likePost(item);
	}

	@Override
	public final Task2<Void> createUnlikeRequest(ContentItem item) {
		return feedRepository.unlikePost(item);
	}

	@Override
	public final void launchDeeplink(String url) {
		deeplinkLauncher.launchDeeplink(url);
	}

	@Override
	public final void openCircle(String circleId) {
		// Membership is fetched first, TaskContinuation3 runs only on success, and
		// CircleContinuation gets circleId on the UI thread.
		circleRepository.getCircleMembership(circleId).onSuccessTask(new TaskContinuation3(this, 16)).continueWithTask(new CircleContinuation(this, circleId, 0), Task2.UI_THREAD_EXECUTOR, null);
	}

	@Override
	public final void joinCircle(String input, String input1) {
		// The view action runs before the repository call starts. The chain passes the result with
		// the id and name to CallbackDispatcher, then continues on success, and ActionCallback or
		// ErrorCallback with mode 1 gets the outcome.
		runOnView(new MixedActionDispatcher(24));
		postRepository.repository.leaveCircle(input).peek(new CallbackDispatcher(2, postRepository, input, input1)).onSuccessTask(new CallbackAdapter(postRepository, 28)).subscribe(new ActionCallback(this, input, 1), new ErrorCallback(this, 1));
	}

	@Override
	public final void openOrJoinCircle(String circleId, boolean shouldJoinIfNeeded) {
		// The join runs only when it was asked for and the circle is not joined locally, and it
		// takes an empty notification option, origin UNKNOWN and two true flags. Every other case
		// loads the circle straight away.
		if (shouldJoinIfNeeded && !this.circleRepository.isJoinedLocally(circleId)) {
			runOnView(new MixedActionDispatcher(23));
			JoinCircleSilentlyParameters parameters = new JoinCircleSilentlyParameters(circleId, Optional.empty());
			JoinCircleUseCase joinCircleUseCase = membershipStore.useCase;
			joinCircleUseCase.joinCircle(parameters.circleId, parameters.notificationEnabled, true, CircleJoinOrigin.UNKNOWN, true).subscribe(new ActionCallback(this, circleId, 0), new ErrorCallback(this, 0));
			return;
		}
		loadCircle(circleId);
	}

	@Override
	public final void onNotificationStateChanged(String circleId, String circleName, boolean notify) {
		Optional<ContentOwnerHolder> ci = this.joinedCirclesStore.findById(circleId);
		// For a circle that is not joined, debug builds assert and other builds return with
		// nothing stored, updated or tracked.
		if (!ci.isPresent()) {
			RuntimeAssert.crashInDebug("CircleFeedPresenter", "Called onNotificationStateChanged for a non joined circle");
			return;
		}
		JoinedCircleInfoModel.JoinedCircleInfoModelBuilder builder = ci.get().toBuilder();
		builder.setNotificationsEnabled(notify);
		// The record rebuilt with the new flag is stored back before the topics are updated. Only
		// turning notifications on is tracked.
		this.joinedCirclesStore.joinCircle(builder.build());
		this.feedCache.updateTopics();
		if (notify) {
			analytics.trackEventWithProperties("Circle Daily Notif Activated", new EventParams("Id", circleId, "Name", circleName));
		}
	}

	@Override
	public final void likePost(ContentItem item) {
		// Runs in the background with the item and true, and unlikePost passes false.
		Task2.callInBackground(new RitualStateTask(this, item, true, 0));
	}

	@Override
	public final void unlikePost(ContentItem item) {
		Task2.callInBackground(new RitualStateTask(this, item, false, 0));
	}

	@Override
	public final void showSubscribeNotificationStep() {
		OnboardingStep step = OnboardingStep.STEP_SUBSCRIBE_NOTIFICATION;
		// Only marks the step completed and shows nothing by itself.
		subscriptionStepper.markStepCompleted(step);
	}

	@Override
	public final void loadMore() {
		// The next page continues after the last one (loadPage with isFirstPage false).
		if (pageCache.hasMorePages()) {
			loadPage(false, false);
		}
	}

	@Override
	public final void retryAfterError(String circleId, String circleName) {
		// A retry repeats the whole of joinCircle, including its view action.
		joinCircle(circleId, circleName);
	}

	@Override
	public final void copyPost(ContentItem post) {
		runOnView(view -> ((CircleFeedView) view).copyPostLink(post));
	}

	/** No post editor exists; the post's details screen holds its menu (BottomMenuItem.Edit). */
	@Override
	public final void editPost(ContentItem post) {
		runOnView(view -> ((CircleFeedView) view).showPostDetails(post));
	}

	/** No profile screen of other users exists; the post's details screen shows its author. */
	@Override
	public final void openUserProfile(ContentItem post) {
		runOnView(view -> ((CircleFeedView) view).showPostDetails(post));
	}

	@Override
	public final void openDeleteDialog(ContentItem post) {
		runOnView(view -> ((CircleFeedView) view).showDeletePostDialog(post));
	}

	/** The feed reloads from its first page once the delete is done. */
	@Override
	public final void deletePost(ContentItem post) {
		// continueWith runs whether the delete succeeded or failed, so the feed reloads from its
		// first page in both cases.
		super.postRepository.api.deletePost(post.id()).continueWith(task -> {
			onDismiss();
			return null;
		}, Task2.UI_THREAD_EXECUTOR);
	}

	public final boolean isCircleJoined(ContentItem input) {
		// An item counts as joined only when its parent's id is among the store's joined ids.
		return this.joinedCirclesStore.getIds().contains(input.getParent().getId());
	}

	public final void loadCircleInfo(String circleId, boolean isFreshStart) {
		// TaskContinuation runs on the fetched membership, then WebSubscriptionRestoreStep gets
		// the id and fresh-start flag on the UI thread, and both run even after a failed fetch.
		this.circleRepository.getCircleMembership(circleId).continueWith(new TaskContinuation(this, 22)).continueWith(new WebSubscriptionRestoreStep(this, circleId, isFreshStart, 1), Task2.UI_THREAD_EXECUTOR);
	}

	public final void loadCircle(String input) {
		// Computed before circleId is overwritten. For example, a first call with "a" gives true,
		// and a later call with "b" gives false because circleId is then "a".
		boolean isFreshStart = this.circleId == null;
		this.circleId = input;
		loadCircleInfo(input, isFreshStart);
		Capture<List<? extends Item>> itemsCapture = new Capture<List<? extends Item>>();
		// Starts as Optional.empty, so the subscriber still gets a value when the config stage is
		// skipped.
		Capture<Optional<CircleConfig>> configCapture = new Capture<Optional<CircleConfig>>(Optional.empty());
		// The view action runs before the chain starts.
		runOnView(new MultiCallback(27));
		// Each stage (and the map of the posts) is skipped after an earlier failure; the
		// TaskContinuation2 check runs in every case before the results reach subscribe.
		Task2.callInBackground(new DispatchCallable(10, this, pageCache)).onSuccessTask(new CircleFeedTask(this, input, 0)).peek(new SkillLevelResultCallback(itemsCapture, 1)).onSuccessTask(new CircleContinuation(this, input, 1)).peek(new CircleResultHandler(configCapture, 2)).onSuccessTask(new CircleFeedTask(this, input, 1)).map(new app.callback.CallbackDispatcher(this, 23)).continueWith(new TaskContinuation2(this, 13)).subscribe(new CallbackDispatcher(6, this, configCapture, itemsCapture), new FeedResultConsumer(this, 1));
	}

	/** Records whether the feed is refreshing; with updateView the view's refreshing row follows. */
	public final void setRefreshing(boolean refreshing, boolean updateView) {
		// The flag is recorded even when the view is not updated.
		this.refreshing = refreshing;
		if (updateView) {
			runOnView(view -> ((app.deferred.DeferredPostView) view).setRefreshing2(refreshing));
		}
	}

	public final void onPostsLoaded(List<? extends Item> posts, CircleConfig circleConfig, boolean isFreshStart) {
		// A null or empty list changes nothing: no analytics and no view update.
		if (posts != null && !posts.isEmpty()) {
			if (!this.feedConsumedTracked) {
				this.feedConsumedTracked = true;
				EventParams params = new EventParams("Type", "Circle Feed", "Id", this.circleId);
				// Name is added only when a config is present.
				if (circleConfig != null) {
					params.put("Name", circleConfig.getName());
				}
				analytics.trackEventWithProperties("Feed Consumed", params);
			}
			runOnView(new SceneRouter(this, isFreshStart, posts));
		}
	}

	public final Task2<List<? extends Item>> loadPage(boolean isFreshStart, boolean isFirstPage) {
		// circleId's membership is fetched first, and PurchaseRestoreStep receives isFirstPage to
		// choose the page.
		Capture<List<? extends Item>> postsCapture = new Capture<List<? extends Item>>();
		Capture<List<? extends Item>> actions = new Capture<List<? extends Item>>();
		// Ends on the UI thread. postsCapture and actions are filled by the intermediate stages
		// and read by CircleFeedHandler. The page's posts are sorted (TokenContinuation 1) in the
		// background.
		return this.circleRepository.getCircleMembership(this.circleId).onSuccessTask(new PurchaseRestoreStep(this, postsCapture, isFirstPage, 1)).continueWith(new TokenContinuation(1, this, true), Task2.BACKGROUND_EXECUTOR, null).onSuccessTask(new FeedActionHandler(this, actions, true, 0)).continueWith(new CircleFeedHandler(this, isFreshStart, actions, postsCapture), Task2.UI_THREAD_EXECUTOR);
	}

	private void superOnLikeClicked(ContentItem input) {
		// Gives the static check access to the inherited onPageLoaded, since this class's override
		// would only start another background EntryCallable.
		super.onPageLoaded(input);
	}

	private void superOnCommentClicked(ContentItem input) {
		// Gives the static check access to the inherited onCommentClicked, bypassing this class's
		// background override.
		super.onCommentClicked(input);
	}
}
