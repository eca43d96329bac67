/*
 * Drives the feed screen: it loads post pages from PostRepository, refreshes them on dismiss,
 * sends like and unlike requests, and loads member lists for the top bar and the invite card. Each
 * job is a Task2 chain whose steps are the kind-switched continuation classes in this package.
 * Data work runs on the background executor and view updates run on the UI thread. Paging state
 * lives in pageCache, which pictureSource wraps, so resetting it affects both. liveFeed must be
 * set before like or unlike requests, because they read its id without a null check.
 */
package feed3;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsTracker;
import app.auth.SessionContinuation;
import app.auth.UserAuthManager;
import app.backup.ActionDispatcher;
import app.callback.MultiCallback;
import app.content4.DispatchTask;
import app.capture.LikeContinuation;
import app.continuations.TaskContinuation;
import app.dailycheck.DeferredTask;
import app.feed.members.LoadMembersUseCase;
import app.feed.members.MembersPlacement;
import app.lambdas.IndexedLambda;
import app.pagecache.PageCache;
import app.profile.ProfilePictureStore;
import app.repository.TaskCallable;
import app.repository.TrainingSyncTask;
import app.skill.DravoVioObservable;
import app.garvolix.PurchaseCallback;
import app.storage.UserStorage;
import app.task.Task2;
import app.wiring3.FeedSortingStrategy;
import challenges.config.ChallengeRemoteConfig;
import app.time.Clock;
import app.congrat.scenes.DeeplinkLauncher;
import content.ContentItem;
import app.feed.model.FeedTopBar;
import tn.PledgeMapper;
import solnezo.LiveDravoVioManager;
import ellevel.ElleVelProvider;
import livefeed.LiveFeed;
import migration.AffectedUsersMigration;
import paging.PictureSource;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPageModel;
import posts.PostRepository;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.ArrayList;

public final class FeedPresenter extends AbstractFeedPresenter {

    public final DravoVioObservable dravoVioObservable;
    public final LiveDravoVioManager liveDravoVioManager;

    /**
     * pageCache is created here with argument 1 and shared with pictureSource. onDismiss and
     * setLoading reset it, and fetchPosts reads its nextCursor to choose the next page.
     */
    public final PageCache pageCache;

    public final PictureSource pictureSource;

    /**
     * FeedLoadTask kind 0 calls apply(0, list) on this to map a fetched post list.
     */
    public final FeedSortingStrategy postListMapper;

    public final ProfilePictureStore profilePictureStore;

    public final ElleVelProvider elleVelProvider;

    public final LoadMembersUseCase loadMembersUseCase;

    public final ChallengeRemoteConfig challengeRemoteConfig;

    public final Clock clock;

    public final UserStorage userStorage;

    public final DeeplinkLauncher<?> deeplinkLauncher;

    /**
     * The constructor does not set this field. onDismiss checks it for null, while the like and
     * unlike requests read it directly.
     */
    public LiveFeed liveFeed;

    /**
     * FeedCacheTask kind 1 updates the view only while this is non-null.
     */
    public FeedTopBar feedPost;

    public FeedPresenter(PostRepository postRepository, DravoVioObservable dravoVioObservable, LiveDravoVioManager liveDravoVioManager, AnalyticsTracker analyticsTracker, FeedSortingStrategy postListMapper, ProfilePictureStore profilePictureStore, ElleVelProvider elleVelProvider, LoadMembersUseCase loadMembersUseCase, UserAuthManager userAuthManager, PledgeMapper pledgeMapper, ChallengeRemoteConfig challengeRemoteConfig, Clock clock, UserStorage userStorage, DeeplinkLauncher<?> deeplinkLauncher) {
        super(postRepository, analyticsTracker, userAuthManager, pledgeMapper);
        this.dravoVioObservable = dravoVioObservable;
        this.liveDravoVioManager = liveDravoVioManager;
        this.postListMapper = postListMapper;
        this.profilePictureStore = profilePictureStore;
        this.elleVelProvider = elleVelProvider;
        this.loadMembersUseCase = loadMembersUseCase;
        // One PageCache instance is handed to PictureSource, so both see the same paging state.
        PageCache pageCache = new PageCache(1);
        this.pageCache = pageCache;
        this.pictureSource = new PictureSource(pageCache);
        this.challengeRemoteConfig = challengeRemoteConfig;
        this.clock = clock;
        this.userStorage = userStorage;
        this.deeplinkLauncher = deeplinkLauncher;
    }

    /**
     * Manual refresh. With a null liveFeed, or an id that fails the v0 check, it asserts and
     * returns without loading. Otherwise it resets paging and reloads the first page, and
     * FeedRefreshTask kind 1 then updates the view on the UI thread or reports the failure. With
     * the migration flag on, it also observes the skill tracks, and FeedLoadTask kind 1 reloads
     * the top-bar members in the background.
     */
    @Override
    public final void onDismiss() {
        if (this.liveFeed == null || b2_2.v0(this.liveFeed.getId())) {
            RuntimeAssert.crashInDebug("Cannot perform manual refresh, feedId is empty", new Object[0]);
            return;
        }
        this.pageCache.reset();
        fetchPosts(this.liveFeed.getId(), true).continueWith(new FeedRefreshTask(this, 1), Task2.UI_THREAD_EXECUTOR);
        if (AffectedUsersMigration.isEnabled() && this.liveFeed != null) {
            this.dravoVioObservable.observeSkillTracks().continueWithTask(new FeedLoadTask(this, 1), Task2.BACKGROUND_EXECUTOR);
        }
    }

    /**
     * Sends the like for the item's id, then continues with LikeContinuation 14, which gets the
     * repository and the feed id. The feed id is read before the request is sent, so liveFeed must
     * be non-null here.
     */
    @Override
    public final Task2<Void> createLikeRequest(ContentItem contentItem) {
        String postId = contentItem.getId();
        String feedId = this.liveFeed.getId();
        PostRepository postRepository = this.postRepository;
        return postRepository.api.addLike(postId).continueWithTask(new LikeContinuation(14, postRepository, feedId));
    }

    @Override
    public final void rollbackLike(ContentItem contentItem) {
        // The liked post is tracked once the skill track is known (DispatchTask 16 names the feed
        // after its title).
        this.dravoVioObservable.observeSkillTracks().onSuccess(new DispatchTask(16, this, contentItem));
    }

    /**
     * Same shape as createLikeRequest, but it calls deleteLike and continues with TaskContinuation
     * kind 5.
     */
    @Override
    public final Task2<Void> createUnlikeRequest(ContentItem contentItem) {
        String postId = contentItem.getId();
        String feedId = this.liveFeed.getId();
        PostRepository postRepository = this.postRepository;
        return postRepository.api.deleteLike(postId).continueWithTask(new TaskContinuation(5, postRepository, feedId));
    }

    @Override
    public final void openDeeplink(String deeplink) {
        this.deeplinkLauncher.launchDeeplink(deeplink);
    }

    /**
     * Resets paging first, then observes the skill tracks and hands the result to PurchaseCallback
     * 1 on the UI thread, together with the loading flag and true.
     */
    @Override
    public final void setLoading(boolean loading) {
        this.pageCache.reset();
        this.dravoVioObservable.observeSkillTracks().continueWith(new PurchaseCallback(1, this, loading, true), Task2.UI_THREAD_EXECUTOR, null);
    }

    /**
     * Runs DeferredTask 7, continues with MultiCallback 29 and subscribes ActionDispatcher 14. The
     * chain is started here but not returned.
     */
    @Override
    public final void loadInitial() {
        Task2.call(new DeferredTask(this, 7)).continueWith(new MultiCallback(this, 29)).subscribe(new ActionDispatcher(this, 14));
    }

    /**
     * For affected users this returns an already completed null task and skips the member load.
     * isAffected is read only after ensureInitialized has run.
     */
    public final Task2<Void> loadTopBarMembers(LiveFeed liveFeed, Dravovio dravovio) {
        Task2<Void> task;
        AffectedUsersMigration.ensureInitialized();
        if (AffectedUsersMigration.isAffected) {
            task = Task2.forResult(null);
        } else {
            // Otherwise it builds the FEED_TOP_BAR parameters and, on success, runs the members
            // use case through FeedCacheTask kind 2. The outcome and dravovio then go to
            // TaskContinuation 8 in the background. Finally FeedCacheTask kind 1 updates the top
            // bar on the UI thread; as a continueWith step, it runs even after a fault.
            task = Task2.call(new TaskCallable(1, liveFeed, dravovio, MembersPlacement.FEED_TOP_BAR)).onSuccessTask(new FeedCacheTask(this, 2)).continueWith(new TaskContinuation(8, this, dravovio), Task2.BACKGROUND_EXECUTOR, null).continueWith(new FeedCacheTask(this, 1), Task2.UI_THREAD_EXECUTOR, null);
        }
        return task;
    }

    /**
     * Same parameter and use-case steps as loadTopBarMembers, but for FEED_INVITE_CARD and without
     * the migration check. IndexedLambda 14 runs only on success, and FeedRefreshTask kind 0 ends
     * the chain in the background.
     */
    public final Task2<Void> loadInviteCardMembers(LiveFeed liveFeed, Dravovio dravovio) {
        Task2<Void> task = Task2.call(new TaskCallable(1, liveFeed, dravovio, MembersPlacement.FEED_INVITE_CARD)).onSuccessTask(new FeedCacheTask(this, 2)).onSuccess(new IndexedLambda(14)).continueWith(new FeedRefreshTask(this, 0), Task2.BACKGROUND_EXECUTOR, null);
        return task;
    }

    /**
     * Picks the page source from isRefresh and the cursor, then continues with TrainingSyncTask 2
     * in the background and SessionContinuation 1 on the UI thread. FeedLoadTask kind 2 ends the
     * chain and logs and reports network failures.
     */
    public final Task2<Void> fetchPosts(String feedId, boolean isRefresh) {
        Ln.i("FeedPresenter", "Getting list of posts from the network", new Object[0]);
        PostRepository postRepository = this.postRepository;
        boolean noCursor = b2_2.v0(this.pageCache.nextCursor);
        String nextCursor = this.pageCache.nextCursor;
        Task2<FeedPageModel> task = null;
        // A refresh always fetches the first page and ignores any stored cursor.
        if (isRefresh) {
            Task2<FeedPageModel> firstPage = postRepository.getPosts(feedId);
            task = firstPage;
        } else if (noCursor) {
            RuntimeAssert.crashInDebug("Cannot perform next page load, post id from last page is null or empty!", new Object[0]);
            Task2<FeedPageModel> emptyPage = Task2.forResult(new FeedPageModel(0, null, new ArrayList()));
            task = emptyPage;
        } else {
            Task2<FeedPageModel> nextPage = postRepository.getPostsAfter(feedId, nextCursor);
            task = nextPage;
        }
        Task2<Void> result = task.continueWith(new TrainingSyncTask(2, this, isRefresh), Task2.BACKGROUND_EXECUTOR, null).continueWithTask(new SessionContinuation(1, this, isRefresh), Task2.UI_THREAD_EXECUTOR).continueWithTask(new FeedLoadTask(this, 2));
        return result;
    }
}
