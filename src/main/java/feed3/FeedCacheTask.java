/*
 * A single continuation that FeedPresenter uses at several points of its task chains, with kind
 * choosing the branch. Kind 0 handles a cached post load, and kind 1 updates the top bar on the UI
 * thread. Any other kind runs the members use case on the previous task's result. It holds no
 * state beyond the presenter and kind.
 */
package feed3;

import actions.ActionDispatcher;

import app.activity.SubActivity;
import app.feed.members.LoadMembersUseCase;
import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.shared.Ln;

public final class FeedCacheTask implements Continuation2 {
    public final int kind;
    public final FeedPresenter presenter;

    public FeedCacheTask(FeedPresenter feedPresenter, int kind) {
        this.kind = kind;
        this.presenter = feedPresenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int kind = this.kind;
        FeedPresenter feedPresenter = this.presenter;
        switch (kind) {
            case 0:
                // When the cache read fails, the error is logged and FeedSourceTask kind 1 runs in
                // the background, posting PresenterCallback 21 to the view. Otherwise the finished
                // task goes to the view wrapped in SubActivity 27.
                if (task.isFaulted()) {
                    Ln.i("FeedPresenter", task.getError(), "Cannot load posts from cache", new Object[0]);
                    Task2.callInBackground(new FeedSourceTask(feedPresenter, 1));
                } else {
                    feedPresenter.withView(new SubActivity(27, feedPresenter, task));
                }
                return null;
            case 1:
                // Nothing is posted while feedPost is still null.
                if (feedPresenter.feedPost != null) {
                    feedPresenter.withView(new ActionDispatcher(feedPresenter, 8));
                }
                return null;
            // Both member loaders reach this branch with kind 2. The previous task must hold
            // LoadMembersParams, and the returned task becomes the next step of the chain.
            default:
                LoadMembersUseCase.LoadMembersParams loadMembersParams =
                        (LoadMembersUseCase.LoadMembersParams) task.getResult();
                return feedPresenter.loadMembersUseCase.loadMembers(loadMembersParams);
        }
    }
}
