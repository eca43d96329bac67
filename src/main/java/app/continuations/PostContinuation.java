package app.continuations;

import app.deferred.DeferredPostPresenter;
import app.deferred.PostActionTask;
import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.shared.Ln;

import content.ContentItem;

/**
 * Continuations of a post request, built as {@code new PostContinuation(kind, presenter, post,
 * updated)}; kind picks the body. Any other kind throws IllegalStateException.
 */
public final class PostContinuation implements Continuation2 {
    public final int kind;
    public final Object presenter;
    public final Object post;
    public final Object updated;

    public PostContinuation(int kind, Object presenter, Object post, Object updated) {
        this.kind = kind;
        this.presenter = presenter;
        this.post = post;
        this.updated = updated;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (this.kind) {
            // The like request of DeferredPostPresenter.onPageLoaded (app.dispatch6.TaskDispatcher
            // 22) finished. The liked copy is already on screen; only a failure puts the original
            // post back (PostActionTask 0, as the unlike shows a post) and logs it, the mirror of
            // the unlike's completion (SubscriptionTask 7).
            case 15: {
                DeferredPostPresenter feedPresenter = (DeferredPostPresenter) this.presenter;
                ContentItem original = (ContentItem) this.post;
                if (task.isFaulted()) {
                    Task2.callInBackground(new PostActionTask(feedPresenter, original, 0));
                    Ln.e("BaseFeedPresenterImpl", task.getError(), "Cannot add like for postId:" + ((ContentItem) this.updated).getId());
                }
                return null;
            }
            default:
                throw new IllegalStateException("PostContinuation: no branch for kind " + this.kind);
        }
    }
}
