/*
 * Presenter base that likes, unlikes and reports posts, and replays a deferred post action kept
 * across parameter updates. Likes go through the like service. For an unlike, the view is first
 * updated with an unliked copy of the post, then the subclass's createUnlikeRequest runs. The
 * pending action is written into the returned property map and read back from the parameter map
 * under the same "deferredPostAction" key.
 */
package app.deferred;

import app.analytics.AnalyticsTracker;

import app.auth.UserAuthManager;

import app.callbacks3.IntHelper;

import app.content2.ContentPresenterBase;

import app.dispatch5.PostActionDispatcher;

import app.dispatch6.TaskDispatcher;

import app.factories2.DispatchCallable;

import dispatch.CallbackDispatcher;

import content.ContentItem;

import tn.PledgeMapper;

import app.feed.model.ReportReason;

import app.purchase.SubscriptionTask;

import posts.PostRepository;

import app.task.Task2;

import co.sylavik.shared.util.RuntimeAssert;

import java.util.HashMap;

import java.util.Map;

import java.util.Objects;

public abstract class DeferredPostPresenter<T extends DeferredPostView> extends ContentPresenterBase {
    public final AnalyticsTracker analytics;
    public final UserAuthManager likeService;
    /**
     * Set only from onParamsUpdated, and stays null until a map holding a DeferredPostActionBase
     * arrives.
     */
    public DeferredPostActionBase pendingAction;
    public final PostRepository postRepository;
    public final PledgeMapper postFactory;

    public DeferredPostPresenter(PostRepository postRemote2, AnalyticsTracker analytics2, UserAuthManager likeService2, PledgeMapper postFactory2) {
        this.postRepository = postRemote2;
        this.analytics = analytics2;
        this.likeService = likeService2;
        this.postFactory = postFactory2;
    }

    @Override
    public void onPageLoaded(ContentItem post) {
        // A like request for a post that is already liked is rejected: debug builds crash, and
        // others return without sending anything.
        if (post.isLiked()) {
            RuntimeAssert.crashInDebug("Add Like request for a post already liked.");
            return;
        }
        UserAuthManager postable = this.likeService;
        // Fails fast with NullPointerException if the like service is missing, before any task is
        // started.
        Objects.requireNonNull(postable);
        Task2.call(new DispatchCallable(postable, 19)).peek(new TaskDispatcher(22, this, post));
    }

    @Override
    public final void onPageRefreshed(ContentItem post) {
        if (!post.isLiked()) {
            RuntimeAssert.crashInDebug("Delete Like request for a post not liked.");
            return;
        }
        // The view is shown the unliked copy on the UI thread before the unlike request runs, and
        // the follow-up receives both the original and the copy.
        ContentItem c = this.postFactory.withLiked(post, false);
        Task2.callOnUiThread(new PostActionTask(this, c, 0));
        createUnlikeRequest(c).continueWith(new SubscriptionTask(7, this, post, c));
    }

    @Override
    public final void onItemUpdated(ReportReason ritual, ContentItem post) {
        // The post is reported with the reason; the first callback handles success, the second
        // failure.
        this.postRepository.api.reportPost(post.getId(), ritual.id).subscribe(new PostActionDispatcher(19, this, ritual, post), new CallbackDispatcher(21, this, post, ritual));
    }

    public boolean processDeferredAction(DeferredPostActionBase deferredPostActionBase) {
        // Only the action whose ordinal is 0 is handled here, by replaying it through
        // onPageLoaded; any other action returns false and is left unhandled.
        if (IntHelper.ordinal(deferredPostActionBase.getAction()) != 0) {
            return false;
        }
        onPageLoaded(deferredPostActionBase.getPost());
        return true;
    }

    @Override
    public final Map<String, Object> getAnalyticsProperties() {
        HashMap<String, Object> hashMap = new HashMap<>();
        DeferredPostActionBase deferredPostActionBase = this.pendingAction;
        if (deferredPostActionBase != null) {
            hashMap.put("deferredPostAction", deferredPostActionBase);
        }
        return hashMap;
    }

    @Override
    public final void onParamsUpdated(HashMap hashMap) {
        Object obj = hashMap.get("deferredPostAction");
        // Values of other types, or a missing key, leave pendingAction unchanged.
        if (obj instanceof DeferredPostActionBase) {
            this.pendingAction = (DeferredPostActionBase) obj;
        }
    }

    public abstract Task2<Void> createLikeRequest(ContentItem ritualCardTrainForHabit);

    public abstract void rollbackLike(ContentItem ritualCardTrainForHabit);

    public abstract Task2<Void> createUnlikeRequest(ContentItem ritualCardTrainForHabit);
}
