package createpost;

import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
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

/**
 * The create-post presenter that AppNamespaceProvider builds. A composer opened for a circle posts
 * there through CreatePostUseCase; the result is routed by ActionDispatcher kind 22, which saves
 * the broadcast choice and, for a circle, asks circleService whether a live feed is running.
 * Steps whose behaviour nothing in the code shows throw UnsupportedOperationException.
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
     * ("broadcast_" + last joined feed id + "_" + user id); nothing is stored when it is off.
     */
    public void saveLastBroadcast(boolean isBroadcastOn) {
        if (!isBroadcastOn) {
            return;
        }
        String feedId = dependencies.userPrefs.preferences.getString("live_challenge_last_joined_feed_id", null);
        String key = String.format("broadcast_%s_%s", feedId, userAuthManager.userSession.getUserId());
        dependencies.userPrefs.preferences.putLong(key, dependencies.clock.now().getMillis());
    }

    @Override
    public void onComposerOpened(String circleId, boolean isFromDeepLink) {
        this.circleId = circleId;
        this.fromCircle = true;
    }

    @Override
    public void onAttach() {
        this.circleId = null;
        this.fromCircle = false;
    }

    @Override
    public void onFeedPostClicked(CreatePostInputModel postInput, String source) {
        if (!fromCircle) {
            throw new UnsupportedOperationException("posting outside a circle is not written yet");
        }
        withView(CreatePostView::showLoading);
        CirclePostInput input = new CirclePostInput(circleId, postInput.textToPost, postInput.photoFilePathUri, postInput.attachmentModel, postInput.isBroadcastOn, source, null);
        createPostUseCase.postToFeedOfJoinedCirclesOnly(input).subscribe(new ActionDispatcher(22, this, postInput));
    }

    @Override
    public void onPostSubmitted(String image, boolean shouldAttachUserPhoto) {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public void onTextChanged(String text) {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public void resumeDynamicLinkDetection() {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public void pauseDynamicLinkDetection() {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public void onAttachmentRemoved() {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public void onCloseRequested() {
        throw new UnsupportedOperationException("not written yet");
    }
}
