/*
 * Drives a post-details screen by picking a LoadingStrategy for either a live-challenge post or a
 * circle post. It loads the post and its comments through repositories, and turns likes, comments,
 * deletes, reports and menu picks into background tasks whose results reach the view on the UI
 * thread. onReplyAdded, onShareClicked and onCommentEdited set loadingStrategy, which
 * onUnlikeClicked dereferences. The loaded post, the comment target and the comment under report
 * sit in fields shared by the send, menu and report paths. A deferred action is carried through
 * the analytics-properties map and replayed by onRetry.
 */
package app.postdetails;

import android.os.Bundle;
import androidx.compose.ui.platform.b2_2;
import app.base.BottomMenuItem;
import app.feed.model.ReportReason;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.capture.LikeContinuation;
import app.circles2.CirclesRepository;
import app.comments.CommentsContinuation;
import app.common.Sentinel;
import feeddomain.Comment;
import app.feed.model.ScreenState;
import content.ContentItem;
import content.FeedComment;
import tn.FeedUser;
import tn.PledgeMapper;
import app.camera.impl.ActionDispatcher;
import app.congrat.scenes.DeeplinkLauncher;
import app.deferred.DeferredPostActionBase;
import app.feed4.FeedRepository;
import app.async.TaskContinuation3;
import app.posts.PostMapper;
import posts.PostRepository;
import app.factories2.DispatchCallable;
import app.profile.ProfilePictureStore;
import app.continuations.TaskContinuation;
import app.skill.DravoVioObservable;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.SetOnceCapture;
import app.task.Task2;
import app.taskhandlers.CommentReportHandler;
import app.dispatch5.CallbackDispatcher;
import app.camera2.DispatchingCallback;
import app.time.Clock;
import enums.EnumOrdinals;
import util.Preconditions;
import app.dorvoza.PresenterCallback;
import app.wiring3.PostAttachmentResolver;
import solnezo.LiveDravoVioManager;
import torteno.FeedsCallable;
import pledge.model.CircleInfo;
import actions.PledgeActionHandler;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class PostDetailsPresenter extends PostDetailsPresenterBase {
    public static final Sentinel SENTINEL = new Sentinel(7);
    /** The order comments are shown in: oldest first. */
    public static final Comparator<FeedComment> comparator = Comparator.comparing(FeedComment::getCreatedAt);
    /**
     * When non-null, onBlockSubmitted runs PostDetailsAction step 1 instead of sending.
     * loadComments and onReportSubmitted set it back to null so that a later send takes the
     * background path.
     */
    public ScreenState commentTarget;
    public final Feature featureFlags;

    /**
     * Replayed by onRetry. It also round-trips through getAnalyticsProperties and onParamsUpdated
     * under the key "deferredPostAction".
     */
    public DeferredPostActionBase deferredAction;
    public final PostDetailsHolder feedSelector;
    public final PostAttachmentResolver postAttachmentResolver;
    public final CirclesRepository circlesRepository;
    public final Clock clock;
    public final FeedRepository feedRepository;
    public final LiveDravoVioManager liveDravoVioManager;
    public final UserStorage userStorage;
    public final DeeplinkLauncher<?> deeplinkLauncher;
    public boolean loaded;
    /**
     * Assigned in this class only by onReplyAdded, onShareClicked and onCommentEdited. Each
     * replaces the previous strategy before calling loadPostOrFeed on the new one.
     */
    public LoadingStrategy loadingStrategy;
    public final PledgeMapper pledgeMapper;
    /**
     * Read by onSendClicked, the Reply menu item, sendPostReport and sendCommentReport. The two
     * report methods call getId on it, so it must be set before a report is sent.
     */
    public ContentItem post;
    /** The comment the report sheet is open for; null for the post. */
    public FeedComment reportedComment;
    public final ProfilePictureStore profilePictureStore;
    public final UserAuthManager userAuthManager;
    public final PostRepository repository;
    public final DravoVioObservable dravoVioObservable;
    public final AnalyticsTracker eventTracker;

    /**
     * Pairs a parent's id with its display name. Implementations supply both values.
     */
    public abstract static class ParentInfo {
        public abstract String getParentId();

        public abstract String getParentName();
    }

    /**
     * An inner class, so each strategy reaches the presenter's repositories and fields through
     * presenter or PostDetailsPresenter.this. Subclasses decide where the post is read from and
     * how likes are sent.
     */
    public abstract class LoadingStrategy {
        public final PostDetailsPresenter presenter = PostDetailsPresenter.this;

        public abstract Task2<Void> addLikeRemote(ContentItem contentItem);

        public abstract Task2<Optional<ContentItem>> loadFromCache2();

        public abstract Task2<Optional<ContentItem>> loadFromRemote2();

        public abstract Task2<Void> loadPostOrFeed();

        public abstract AnalyticsEvent.EventParams buildAnalyticsParams(ContentItem contentItem);

        public abstract Task2<Void> removeLikeRemote(ContentItem contentItem);

        /**
         * The same errorCapture is passed to the step after the cache load and to the final
         * UI-thread step, so both share one slot within a single load call. Each call gets a fresh
         * capture.
         */
        public final Task2<Void> load() {
            Capture<Void> errorCapture = new Capture();
            return loadFromCache2().continueWithTask(new app.content4.TaskContinuation(13, this, errorCapture)).continueWith(new TaskContinuation(7, this, errorCapture), Task2.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Live-challenge variant. parentId, parentName, ownerId and ownerImage are mutable and are
     * filled in while loadPostOrFeed runs. The parentId checks fail fast with a message when it is
     * still null.
     */
    public final class SolneZoLoadingStrategy extends LoadingStrategy {
        public final String feedId;
        public final ContentItem livePost;
        public String ownerId = "";
        public String ownerImage = "";
        public String parentId;
        public String parentName = "";
        public final String postId;

        /**
         * Built from ids only: livePost stays null, so loadPostOrFeed takes the TaskContinuation3
         * branch.
         */
        public SolneZoLoadingStrategy(String postId, String feedId) {
            super();
            this.postId = postId;
            this.feedId = feedId;
            this.livePost = null;
        }

        /**
         * Built from an already loaded post: the post's id is taken, feedId stays null, and
         * loadPostOrFeed takes the livePost branch.
         */
        public SolneZoLoadingStrategy(ContentItem post) {
            super();
            this.postId = post.getId();
            this.livePost = post;
            this.feedId = null;
        }

        @Override
        public final Task2<Optional<ContentItem>> loadFromCache2() {
            Preconditions.checkNotNull(this.parentId, "loadFromCache() called when currentDiscussionFeedId is null");
            PostRepository repository = PostDetailsPresenter.this.repository;
            String parentId = this.parentId;
            // The cache and remote loads differ only in the boolean passed to loadPost (true here,
            // false in loadFromRemote2) and in the PostMapper step (1 here, 23 there).
            return repository.api.loadPost(this.postId, parentId, true).map(new PostMapper(repository, 1));
        }

        @Override
        public final Task2<Optional<ContentItem>> loadFromRemote2() {
            Preconditions.checkNotNull(this.parentId, "loadFromRemote() called when currentDiscussionFeedId is null");
            PostRepository repository = PostDetailsPresenter.this.repository;
            String parentId = this.parentId;
            return repository.api.loadPost(this.postId, parentId, false).map(new PostMapper(repository, 23));
        }

        @Override
        public final Task2<Void> addLikeRemote(ContentItem post) {
            Preconditions.checkNotNull(this.parentId, "addLike() called when currentDiscussionFeedId is null");
            PostRepository repository = PostDetailsPresenter.this.repository;
            String postId = post.getId();
            String parentId = this.parentId;
            // The like goes out by post id alone. parentId is handed to the follow-up continuation
            // rather than to the API call.
            return repository.api.addLike(postId).continueWithTask(new LikeContinuation(14, repository, parentId));
        }

        @Override
        public final Task2<Void> removeLikeRemote(ContentItem post) {
            Preconditions.checkNotNull(this.parentId, "deleteLike() called when currentDiscussionFeedId is null");
            PostRepository repository = PostDetailsPresenter.this.repository;
            String postId = post.getId();
            String parentId = this.parentId;
            return repository.api.deleteLike(postId).continueWithTask(new TaskContinuation(5, repository, parentId));
        }

        @Override
        public final AnalyticsEvent.EventParams buildAnalyticsParams(ContentItem post) {
            // Every event from this strategy is tagged "Live Challenge Feed". parentId may be null
            // here, since this method does not check it.
            return new AnalyticsEvent.EventParams("ParentId", this.parentId, "ParentName", this.parentName, "Id", post.getId(), "Type", "Live Challenge Feed");
        }

        @Override
        public final Task2<Void> loadPostOrFeed() {
            // Order of steps: StrategyContinuation step 1 copies the Dravovio result into ownerId,
            // parentName and ownerImage. Step 0 then reads the freshly set ownerId and starts a
            // background MultiTask. Each onSuccess step runs only if the previous one succeeded.
            Task2 ownerImage = PostDetailsPresenter.this.dravoVioObservable.observeSkillTracks().onSuccess(new StrategyContinuation(this, 1)).onSuccessTask(new StrategyContinuation(this, 0)).onSuccess(new app.clicks.TaskContinuation(this, 27));
            if (this.livePost != null) {
                return ownerImage.onSuccess(new app.android.TaskContinuation(this, 24));
            }
            return ownerImage.onSuccess(new TaskContinuation3(this, 17));
        }
    }

    /**
     * Circle variant: it loads, likes and unlikes through FeedRepository instead of the post API,
     * and every analytics event needs the post's CircleInfo.
     */
    public final class CirclePostLoadingStrategy extends LoadingStrategy {
        public final String circleId;
        public final String circleName;
        public final ContentItem circlePost;

        public CirclePostLoadingStrategy(String circleId, String circleName) {
            super();
            this.circleId = circleId;
            this.circleName = circleName;
            this.circlePost = null;
        }

        /**
         * From a loaded post, circleId takes the post's own id and circleName the circle's id.
         * These two values are the ones passed to both feedRepository loads.
         */
        public CirclePostLoadingStrategy(ContentItem circlePost) {
            super();
            CircleInfo circle = circlePost.getCircle();
            // Fails fast when the post has no circle, before any field is set.
            Preconditions.checkNotNull(circle, "CirclePostLoadingStrategy created in a context of a non Circle Post");
            this.circleId = circlePost.getId();
            this.circleName = circle.getId();
            this.circlePost = circlePost;
        }

        @Override
        public final Task2<Optional<ContentItem>> loadFromCache2() {
            return PostDetailsPresenter.this.feedRepository.loadLikersRefreshed(this.circleId, this.circleName);
        }

        @Override
        public final Task2<Optional<ContentItem>> loadFromRemote2() {
            return PostDetailsPresenter.this.feedRepository.loadLikers(this.circleId, this.circleName);
        }

        @Override
        public final Task2<Void> addLikeRemote(ContentItem post) {
            return PostDetailsPresenter.this.feedRepository.likePost(post);
        }

        @Override
        public final Task2<Void> removeLikeRemote(ContentItem post) {
            return PostDetailsPresenter.this.feedRepository.unlikePost(post);
        }

        @Override
        public final AnalyticsEvent.EventParams buildAnalyticsParams(ContentItem post) {
            CircleInfo circleInfo = post.getCircle();
            // Throws for a post without a circle. Circle posts built through the post constructor
            // have passed the same check already.
            Preconditions.checkNotNull(circleInfo, "CirclePostLoadingStrategy used for a non Circle post");
            AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("ParentId", circleInfo.getId(), "ParentName", circleInfo.getName(), "Id", post.getId(), "Type", "Circle Feed");
            // Name (the title of what the post links to) and PostType are added only when the post
            // has them, so the event can carry fewer keys.
            if (post.getAttachment() != null) {
                eventParams.put("Name", post.getAttachment().getTitle());
            }
            if (post.getType() != null) {
                eventParams.put("PostType", post.getType().getName());
            }
            return eventParams;
        }

        @Override
        public final Task2<Void> loadPostOrFeed() {
            // With a post in hand, only comments are refreshed through refreshPost. Otherwise the
            // full cache-first load() chain runs.
            if (this.circlePost != null) {
                return PostDetailsPresenter.this.refreshPost(this.circlePost);
            }
            return load();
        }
    }

    /**
     * Only stores the collaborators. loadingStrategy, post, commentTarget, reportedComment and
     * deferredAction all start null.
     */
    public PostDetailsPresenter(PostRepository postRepository, UserStorage userStorage, DravoVioObservable dravoVioObservable, AnalyticsTracker eventTracker, ProfilePictureStore profilePictureStore, LiveDravoVioManager liveDravoVioManager, PostAttachmentResolver postAttachmentResolver, CirclesRepository circlesRepository, FeedRepository feedRepository, UserAuthManager userAuthManager, Clock clock, PledgeMapper pledgeMapper, Feature featureFlags, PostDetailsHolder feedSelector, DeeplinkLauncher deeplinkLauncher) {
        this.repository = postRepository;
        this.userStorage = userStorage;
        this.dravoVioObservable = dravoVioObservable;
        this.eventTracker = eventTracker;
        this.profilePictureStore = profilePictureStore;
        this.liveDravoVioManager = liveDravoVioManager;
        this.postAttachmentResolver = postAttachmentResolver;
        this.circlesRepository = circlesRepository;
        this.feedRepository = feedRepository;
        this.userAuthManager = userAuthManager;
        this.clock = clock;
        this.pledgeMapper = pledgeMapper;
        this.featureFlags = featureFlags;
        this.feedSelector = feedSelector;
        this.deeplinkLauncher = deeplinkLauncher;
    }

    @Override
    public final void onUserSelected(FeedComment userFeed) {
        FeedUser itemSource = userFeed.getItemSource();
        boolean nonBlocked = false;
        // Both ids go through the same b2_2.a1 call before equals, so the comparison is made on
        // the two converted values.
        boolean isOwnProfile = b2_2.a1(itemSource.getId()).equals(b2_2.a1(this.userStorage.getUserId()));
        boolean isBlocked = itemSource.isBlocked();
        if (!isOwnProfile && !isBlocked) {
            nonBlocked = true;
        }
        // The ActionDispatcher step 6 path is taken only for someone else's profile that is not
        // blocked. Example: tapping your own comment gives isOwnProfile true, so the
        // CallbackDispatcher step 27 path runs.
        if (nonBlocked) {
            withView(new actions.ActionDispatcher(userFeed, 6));
        } else {
            withView(new app.callback.CallbackDispatcher(userFeed, 27));
        }
    }

    @Override
    public final void onLikeClicked(ContentItem post) {
        // A like on an already-liked post sends nothing. It crashes in debug builds and is
        // otherwise ignored.
        if (post.isLiked()) {
            RuntimeAssert.crashInDebug("Add Like request for a post already liked.");
        } else {
            // The userAuthManager callable runs off the UI thread first. The post is carried into
            // ActionDispatcher step 23, which receives that task's outcome.
            Task2.callInBackground(new FeedsCallable(this.userAuthManager, 1)).continueWith(new ActionDispatcher(23, this, post));
        }
    }

    @Override
    public final void onUnlikeClicked(ContentItem post) {
        if (post.isLiked()) {
            // The unliked copy is handed to the UI-thread action before the remote delete starts.
            // The error continuation gets the same copy.
            ContentItem updatedPost = this.pledgeMapper.withLiked(post, false);
            Task2.call(new PostCommentAction(this, updatedPost, 1), Task2.UI_THREAD_EXECUTOR, null);
            // Needs loadingStrategy to be set, or this line throws a NullPointerException. The
            // original post, not the copy, is what gets sent to removeLikeRemote.
            this.loadingStrategy.removeLikeRemote(post).onError(new app.clicks.TaskContinuation(updatedPost, 26));
            return;
        }
        RuntimeAssert.crashInDebug("Delete Like request for a post not liked.");
    }

    @Override
    public final void onReplyAdded(String postId, String feedId) {
        this.loadingStrategy = new SolneZoLoadingStrategy(postId, feedId);
        Task2.call(new PostDetailsAction(this, 2), Task2.UI_THREAD_EXECUTOR, null);
        // Always passes here, because the line above assigns a new strategy. The same holds for
        // the two other entry methods.
        Preconditions.checkNotNull(this.loadingStrategy, "LoadingStrategy must be initialized at this point");
        this.loadingStrategy.loadPostOrFeed();
    }

    @Override
    public final void onShareClicked(ContentItem post) {
        Task2.call(new PostDetailsAction(this, 3), Task2.UI_THREAD_EXECUTOR, null);
        CircleInfo circleInfo = post.getCircle();
        // A post with a CircleInfo gets the circle strategy and an access check by circle id. Any
        // other post is treated as a live-challenge post.
        if (circleInfo != null) {
            this.loadingStrategy = new CirclePostLoadingStrategy(post);
            checkCircleAccess(circleInfo.getId());
        } else {
            this.loadingStrategy = new SolneZoLoadingStrategy(post);
        }
        Preconditions.checkNotNull(this.loadingStrategy, "LoadingStrategy must be initialized at this point");
        this.loadingStrategy.loadPostOrFeed();
        // Runs after loadPostOrFeed has only been started, not finished, and receives the post as
        // passed in.
        Task2.call(new PostCommentAction(this, post, 0), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onCommentEdited(String circleId, String circleName) {
        this.loadingStrategy = new CirclePostLoadingStrategy(circleId, circleName);
        // The access check is given the second argument, circleName, not circleId.
        checkCircleAccess(circleName);
        Task2.call(new PostDetailsAction(this, 2), Task2.UI_THREAD_EXECUTOR, null);
        Preconditions.checkNotNull(this.loadingStrategy, "LoadingStrategy must be initialized at this point");
        this.loadingStrategy.loadPostOrFeed();
    }

    @Override
    public final void onDeleteClicked(ContentItem post) {
        // The background step reads feedSelector.model, the post is mapped in through
        // PledgeActionHandler, and ResultHandler step 27 receives the outcome.
        Task2.callInBackground(new FeedsCallable(this.feedSelector.model, 0)).map(new PledgeActionHandler(post, 1)).continueWith(new ResultHandler(this, 27));
    }

    @Override
    public final void showTitle(String title) {
        this.deeplinkLauncher.launchDeeplink(title);
    }

    @Override
    public final void loadComments() {
        this.commentTarget = null;
        Task2.call(new PostDetailsAction(this, 0));
    }

    @Override
    public final void onCircleSelected(FeedComment circle, Comment comment) {
        // Both the success and the failure callbacks get the comment and the FeedComment, so
        // either path knows which item was deleted.
        this.repository.api.deleteComment(circle.getId(), comment.id).subscribe(new DispatchingCallback(8, this, comment, circle), new CallbackDispatcher(10, this, circle, comment));
    }

    @Override
    public final void onCommentReported(Comment comment, ContentItem post) {
        // Reports by post id and comment id. The success and failure handlers each receive both
        // objects.
        this.repository.api.reportComment(post.getId(), comment.id).subscribe(new CallbackDispatcher(9, this, comment, post), new CommentReportHandler(10, this, post, comment));
    }

    @Override
    public final void onMentionClicked(String circleId, String circleName) {
        // When sign-in is required, only DispatchCallable step 8 runs and no strategy is set. The
        // same gate guards onHashtagClicked.
        if (this.userAuthManager.isSignInRequired()) {
            Task2.call(new DispatchCallable(this, 8));
        } else {
            onReplyAdded(circleId, circleName);
        }
    }

    @Override
    public final void onHashtagClicked(String hashtag, String entityType) {
        if (this.userAuthManager.isSignInRequired()) {
            Task2.call(new DispatchCallable(this, 8));
        } else {
            // The hashtag and entityType arrive in onCommentEdited as its circleId and circleName.
            onCommentEdited(hashtag, entityType);
        }
    }

    @Override
    public final void onReportSubmitted(ContentItem post, String comment) {
        this.commentTarget = null;
        // Because commentTarget was just cleared, onBlockSubmitted always takes the background
        // send branch here.
        onBlockSubmitted(post, comment);
    }

    @Override
    public final void onBlockSubmitted(ContentItem post, String comment) {
        if (this.commentTarget != null) {
            Task2.call(new PostDetailsAction(this, 1));
        } else {
            // The same userAuthManager callable used for likes runs first. The post and the
            // comment text travel into DispatchingCallback step 7.
            Task2.callInBackground(new FeedsCallable(this.userAuthManager, 1)).continueWith(new DispatchingCallback(7, this, post, comment));
        }
    }

    /** The comment box's text goes to the loaded post (to the comment target when one is set). */
    @Override
    public final void onSendClicked(String postId, String comment) {
        // The postId argument is not used; this.post is sent instead.
        onBlockSubmitted(this.post, comment);
    }

    // Replays the deferred post action, if any.
    @Override
    public final void onRetry() {
        if (this.deferredAction != null) {
            // Ordinal 0 replays a like, 1 replays a comment only when a tag holds its text, and 2
            // replays a delete. Any other ordinal does nothing.
            switch (EnumOrdinals.ordinal(this.deferredAction.getAction())) {
                case 0:
                    onLikeClicked(this.deferredAction.getPost());
                    return;
                case 1:
                    if (this.deferredAction.getTag() != null) {
                        onBlockSubmitted(this.deferredAction.getPost(), this.deferredAction.getTag());
                        return;
                    } else {
                        RuntimeAssert.crashInDebug("Trying to handle deferred Comment action but no comment provided");
                        return;
                    }
                case 2:
                    onDeleteClicked(this.deferredAction.getPost());
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void onPledgeClicked(ContentItem post) {
        withView(view -> view.showDailyPledge(post));
    }

    @Override
    public final void onMenuItemSelected(BottomMenuItem item, Bundle extras) {
        switch (item) {
            case Edit: {
                // The post menu's COPY (ItemAction.COPY, as a comment's): the post's text.
                ContentItem menuPost = (ContentItem) extras.getSerializable("EXTRA_POST");
                withView(view -> view.copyToClipboard(menuPost.getText()));
                return;
            }
            case Report:
                this.reportedComment = null;
                withView(view -> view.showReportSheet(false));
                return;
            case Reply:
                // The comment being sent: sent again, as the outgoing target it no longer is.
                onReportSubmitted(this.post, extras.getString("EXTRA_NEW_COMMENT"));
                return;
            case Copy: {
                String text = extras.getString("EXTRA_NEW_COMMENT");
                withView(view -> view.copyToClipboard(text));
                return;
            }
            case Share: {
                // A comment menu's COPY: the comment's text.
                FeedComment comment = (FeedComment) extras.getSerializable("EXTRA_COMMENT");
                withView(view -> view.copyToClipboard(comment.getText()));
                return;
            }
            case Delete:
                // A comment menu's REPORT.
                this.reportedComment = (FeedComment) extras.getSerializable("EXTRA_COMMENT");
                withView(view -> view.showReportSheet(true));
                return;
            default:
                return;
        }
    }

    @Override
    public final void sendPostReport(ReportReason reason) {
        ContentItem reported = this.post;
        // reported is captured before the call, so the failure view gets the post that was
        // reported even if this.post changes meanwhile. The result is handled on the UI thread.
        this.repository.api.reportPost(reported.getId(), reason.id).continueWith(task -> {
            if (task.isFaulted()) {
                withView(view -> view.showPostReportFailed(reason, reported));
            } else {
                withView(PostDetailsView::showLikers);
            }
            return null;
        }, Task2.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void sendCommentReport(ReportReason reason) {
        // Captured so that the failure view and the success check use the comment chosen when the
        // sheet opened.
        FeedComment comment = this.reportedComment;
        // The backend takes no reason for a comment; it is kept for a retry from the failure dialog.
        this.repository.api.reportComment(this.post.getId(), comment.getId()).continueWith(task -> {
            if (task.isFaulted()) {
                withView(view -> view.showCircleDetails(comment, reason));
            } else {
                // Cleared only on success. After a failure, reportedComment still points at the
                // comment, so a retry from the failure view can find it.
                this.reportedComment = null;
                withView(PostDetailsView::showContent);
            }
            return null;
        }, Task2.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onDialogCanceled() {
        this.reportedComment = null;
    }

    public final void checkCircleAccess(String circleName) {
        // The access callback fires when the feature flag is off or the circle is not joined
        // locally. Example: flag on and circle joined, so nothing happens; flag on and circle not
        // joined, so PresenterCallback 17 runs.
        if (!this.featureFlags.evaluateFlag("circles_posting_and_commenting") || !this.circlesRepository.isJoinedLocally(circleName)) {
            withView(new PresenterCallback(17));
        }
    }

    public final Task2<Void> refreshPost(ContentItem contentItem) {
        // Loads comments with true, where fetchPostDetails passes false. The follow-up runs on the
        // UI thread and only on success.
        return this.repository.api.loadComments(contentItem.getId(), true).onSuccessTask(new LoadCommentsContinuation(this, contentItem, 0), Task2.UI_THREAD_EXECUTOR, null);
    }

    public final void setDeferredAction(DeferredPostActionBase action) {
        this.deferredAction = action;
        Ln.d("PostDetailsPresenter", "Adding deferred post action: %s", action);
    }

    public final Task2<Void> fetchPostDetails(ContentItem contentItem) {
        // This capture is filled by the first step and read by the UI-thread step. Any failure
        // along the chain ends in ResultHandler 7, which drops it.
        SetOnceCapture commentCountCapture = new SetOnceCapture();
        return this.repository.api.loadComments(contentItem.getId(), false).onSuccessTask(new app.content4.TaskContinuation(12, this, commentCountCapture)).onSuccessTask(new CommentsContinuation(this, contentItem, commentCountCapture), Task2.UI_THREAD_EXECUTOR, null).onError(new app.android.ResultHandler(7));
    }

    @Override
    public final Map<String, Object> getAnalyticsProperties() {
        HashMap<String, Object> analyticsProperties = new HashMap();
        if (this.deferredAction != null) {
            analyticsProperties.put("deferredPostAction", this.deferredAction);
        }
        return analyticsProperties;
    }

    @Override
    public final void onParamsUpdated(HashMap analyticsProperties) {
        Object deferredPostAction = analyticsProperties.get("deferredPostAction");
        // A null value or any other type is ignored, leaving the current deferredAction untouched.
        if (deferredPostAction instanceof DeferredPostActionBase) {
            setDeferredAction((DeferredPostActionBase) deferredPostAction);
        }
    }
}
