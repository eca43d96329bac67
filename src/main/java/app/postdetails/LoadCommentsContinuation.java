/*
 * A task continuation for the post details presenter whose job is chosen by actionId: 0 handles
 * the result of reading a post's comments from cache, and any other value handles the result of
 * adding a like. The cache branch shows cached comments only while a view is attached and then
 * starts the network fetch. The like branch either logs the failure or records an analytics event.
 */
package app.postdetails;

import co.sylavik.shared.Ln;

import java.util.List;

import app.analytics.AnalyticsEvent;
import dispatch.CallbackDispatcher;
import app.task.Continuation2;
import app.task.Task2;
import content.ContentItem;

public final class LoadCommentsContinuation implements Continuation2 {

    public final int actionId;
    public final PostDetailsPresenter presenter;
    public final ContentItem post;

    public LoadCommentsContinuation(PostDetailsPresenter postDetailsPresenter, ContentItem post, int i) {
        this.actionId = i;
        this.presenter = postDetailsPresenter;
        this.post = post;
    }

    @Override
    public final Object continueWith(Task2 task) {
        // Id 0 returns a Task2 so the network fetch can be chained after it; every other id
        // returns null.
        switch (actionId) {
            case 0:
                return onCachedCommentsLoaded(task, post);
            default:
                return onLikeAdded(task, post);
        }
    }

    // Shows cached comments, then requests fresh ones from the network.
    private Task2 onCachedCommentsLoaded(Task2 task, ContentItem post) {
        if (task.isFaulted()) {
            Ln.i("PostDetailsPresenter", task.getError(), "Cannot load comments from cache", new Object[0]);
        }
        // With no view attached, the chain ends on a completed null task and no network fetch is
        // made, though a cache error was already logged.
        if (!presenter.isViewAttached()) {
            return Task2.forResult(null);
        }
        if (!task.isFaulted()) {
            List list = (List) task.getResult();
            Ln.i("PostDetailsPresenter", "Loaded %d comments from cache", Integer.valueOf(list.size()));
            presenter.withView(new CallbackDispatcher(9, presenter, list, post));
        }
        // Still reached when the cache read failed, so the network can supply the comments.
        Ln.i("PostDetailsPresenter", "Getting list of comments from the network", new Object[0]);
        return presenter.fetchPostDetails(post);
    }

    private Void onLikeAdded(Task2 task, ContentItem contentItem) {
        if (task.isFaulted()) {
            Ln.e("PostDetailsPresenter", task.getError(), "Cannot add like for postId:" + contentItem.getId(), new Object[0]);
        } else {
            // Only a like that succeeded is tracked.
            AnalyticsEvent.EventParams params = presenter.loadingStrategy.buildAnalyticsParams(contentItem);
            presenter.eventTracker.trackEventWithProperties("Feed Post Liked", params);
        }
        return null;
    }
}
