package app.capture;

import app.task.Continuation;
import app.task.Task;
import posts.PostRepository;

/**
 * Kind 14 follows a post's like on the live challenge feed (PostDetailsPresenter's
 * SolneZoLoadingStrategy.addLikeRemote, feed3.FeedPresenter.createLikeRequest), as
 * app.continuations.TaskContinuation 5 follows its unlike: after the like succeeded the feed is
 * refreshed without waiting for it, and the like's own task is handed on.
 */
public final class LikeContinuation implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;

    public LikeContinuation(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (this.kind) {
            case 14: {
                PostRepository repository = (PostRepository) this.first;
                String feedId = (String) this.second;
                if (!task.isFaulted()) {
                    repository.update(feedId, null).continueWith(new app.clicks.TaskContinuation(feedId, 25));
                }
                return task;
            }
            default:
                throw new IllegalStateException("LikeContinuation: unknown kind " + this.kind);
        }
    }
}
