package createpost;

import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.callbacks3.ActionDispatcher2;
import app.camera.impl.ActionDispatcher;
import app.circles.FeedStore;
import app.circles2.CirclesRepository;
import app.feed3.AvatarResolver;
import app.feed4.FeedRepository;
import app.pagecache.PageCache;
import app.post.CreatePostInputModel;
import app.profile.ProfilePictureStore;
import app.skill.DravoVioObservable;
import app.sync.SyncManager;
import text.TextFormatter;
import circles5.CirclePostInput;
import circles5.CreatePostUseCase;
import remoteconfig.RemoteConfig;
import solnezo.LiveDravoVioManager;

import java.util.Optional;

/**
 * The create-post presenter that AppNamespaceProvider builds. A composer opened for a circle posts
 * there through CreatePostUseCase; the result is routed by ActionDispatcher kind 22, which saves
 * the broadcast choice and, for a circle, asks circleService whether a live feed is running.
 * The composer's first photo is chosen in onPostSubmitted; the text is kept, and link detection
 * is paused while a photo is attached; outside a circle the post goes to the live feed joined
 * last (text only). A post asked for while sign-in is required opens the login and is sent
 * after its OK.
 */
public final class CreatePostPresenter extends BaseCreatePostPresenter {
    public final CirclesRepository circlesRepository;
    public final DravoVioObservable dravoVioObservable;
    public final ProfilePictureStore profilePictureStore;
    public final FeedRepository feedRepository;
    public final CreatePostUseCase createPostUseCase;
    public final app.post.PostDependencies postDependencies;
    public final AvatarResolver avatarResolver;
    public final UserAuthManager userAuthManager;
    public final RemoteConfig remoteConfig;
    public final AnalyticsTracker analyticsTracker;
    public final TextFormatter textFormatter;
    public final LiveDravoVioManager circleService;
    public final PostDependencies dependencies;
    public final PageCache pageCache;
    public final FeedStore feedStore;
    public final SyncManager syncManager;

    /** True once the composer was opened for a circle (onComposerOpened). */
    public boolean fromCircle;
    public String circleId;
    /** The composer's text as onTextChanged last had it. */
    public String text;
    /** Paused while a photo is attached (CreatePostFragment.setPhotoUri), so photo and link preview do not coexist. */
    public boolean linkDetectionPaused;
    /** A post asked for while sign-in was required; the login's OK sends it (onCloseRequested). */
    public boolean postWaiting;

    public CreatePostPresenter(CirclesRepository circlesRepository, DravoVioObservable dravoVioObservable, ProfilePictureStore profilePictureStore, FeedRepository feedRepository, CreatePostUseCase createPostUseCase, app.post.PostDependencies postDependencies, AvatarResolver avatarResolver, UserAuthManager userAuthManager, RemoteConfig remoteConfig, AnalyticsTracker analyticsTracker, TextFormatter textFormatter, LiveDravoVioManager circleService, PostDependencies dependencies, PageCache pageCache, FeedStore feedStore, SyncManager syncManager) {
        this.circlesRepository = circlesRepository;
        this.dravoVioObservable = dravoVioObservable;
        this.profilePictureStore = profilePictureStore;
        this.feedRepository = feedRepository;
        this.createPostUseCase = createPostUseCase;
        this.postDependencies = postDependencies;
        this.avatarResolver = avatarResolver;
        this.userAuthManager = userAuthManager;
        this.remoteConfig = remoteConfig;
        this.analyticsTracker = analyticsTracker;
        this.textFormatter = textFormatter;
        this.circleService = circleService;
        this.dependencies = dependencies;
        this.pageCache = pageCache;
        this.feedStore = feedStore;
        this.syncManager = syncManager;
    }

    /**
     * Stores the time of a broadcast under the key that the availability check reads
     * ("broadcast_" + the circle's id, outside a circle the last joined feed id, + "_" + user id);
     * nothing is stored when it is off.
     */
    public void saveLastBroadcast(boolean isBroadcastOn) {
        if (!isBroadcastOn) {
            return;
        }
        String feedId = fromCircle ? circleId : dependencies.userPrefs.preferences.getString("live_challenge_last_joined_feed_id", null);
        String key = String.format("broadcast_%s_%s", feedId, userAuthManager.userSession.getUserId());
        dependencies.userPrefs.preferences.putLong(key, dependencies.clock.now().getMillis());
    }

    @Override
    public void onComposerOpened(String circleId, boolean isFromDeepLink) {
        this.circleId = circleId;
        this.fromCircle = true;
        // The circle's admins get the broadcast toggle (app.store.MultiTaskCallable 10): on offer
        // while a broadcast is available, shown off once it is used; others never see it.
        circlesRepository.getCircleMembership(circleId)
                .onSuccess(task -> task.getResult() == null ? PostDependencies.Availability.NOT_ALLOWED
                        : new app.store.MultiTaskCallable(10, this, task.getResult()).call())
                .onSuccess(task -> {
                    Object availability = task.getResult();
                    if (availability != PostDependencies.Availability.NOT_ALLOWED) {
                        withView(view -> view.setPostButtonEnabled(availability == PostDependencies.Availability.AVAILABLE));
                    }
                    return null;
                }, app.task.Task2.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onAttach() {
        this.circleId = null;
        this.fromCircle = false;
    }

    @Override
    public void onFeedPostClicked(CreatePostInputModel postInput, String source) {
        // Signed out: the login opens (SwitchCallback 10, finishScreen) and the post waits for it.
        postWaiting = userAuthManager.isSignInRequired();
        if (postWaiting) {
            withView(new app.callbacks.SwitchCallback(10));
            return;
        }
        withView(CreatePostView::showLoading);
        if (!fromCircle) {
            // Outside a circle (the DISCUSSION tab's composer) the post goes to the live challenge's
            // feed joined last (app.dispatch5.CallbackDispatcher 16, CreateLivePostUseCase); the new
            // post's id goes on as a circle post's does. No live feed joined: nothing is posted.
            app.task.Capture created = new app.task.Capture();
            livepost.LivePostRequest request = new livepost.LivePostRequest(postInput.textToPost, null, null, false);
            livepost.CreateLivePostUseCase livePost = new livepost.CreateLivePostUseCase(
                    new posts.PostRepository(((app.feed4.CirclesFeedRepository) feedRepository).api));
            app.task.Task2.forResult(circleService.getLastJoinedFeedId())
                    .onSuccessTask(new app.dispatch5.CallbackDispatcher(16, livePost, request, created))
                    .map(feed -> ((Optional) feed).map(joined -> ((co.sylavik.shared.feature.common.feed.data.model.json.PostJson) created.getValue()).id))
                    .subscribe(new ActionDispatcher(22, this, postInput));
            return;
        }
        CirclePostInput input = new CirclePostInput(circleId, postInput.textToPost, postInput.photoFilePathUri, postInput.attachmentModel, postInput.isBroadcastOn, source, null);
        createPostUseCase.postToFeedOfJoinedCirclesOnly(input).subscribe(new ActionDispatcher(22, this, postInput));
    }

    /**
     * The composer's first photo (ActionDispatcher2's view action): the user's own picture when it
     * is to be attached and one is stored, else the image the composer was opened with (a web
     * address is downloaded, a file or generated image is shown).
     */
    @Override
    public void onPostSubmitted(String image, boolean shouldAttachUserPhoto) {
        Optional<String> userPhoto = shouldAttachUserPhoto && profilePictureStore.hasPicture()
                ? Optional.of(profilePictureStore.getPicturePath()) : Optional.empty();
        withView(new ActionDispatcher2(1, userPhoto, image));
    }

    /**
     * The settled text of the composer, kept for link detection. No class in the tree turns a link
     * into an attachment, so no link preview is asked for.
     */
    @Override
    public void onTextChanged(String text) {
        this.text = text;
    }

    @Override
    public void resumeDynamicLinkDetection() {
        linkDetectionPaused = false;
    }

    @Override
    public void pauseDynamicLinkDetection() {
        linkDetectionPaused = true;
    }

    @Override
    public void onAttachmentRemoved() {
        withView(new app.callbacks.SwitchCallback(9));
        resumeDynamicLinkDetection();
    }

    /**
     * The login's OK sends the waiting post again (SwitchCallback 8, hideLoading); with none
     * waiting, or still signed out, the composer just closes.
     */
    @Override
    public void onCloseRequested() {
        if (postWaiting && !userAuthManager.isSignInRequired()) {
            withView(new app.callbacks.SwitchCallback(8));
        }
    }
}
