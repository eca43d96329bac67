/*
 * Continuation used in FeedPresenter's task chains, with kind choosing the step. Kind 0 maps a
 * post list through postListMapper, and kind 1 loads the top-bar members for the current liveFeed
 * from a Dravovio result. Any other kind closes the fetchPosts chain.
 */
package feed3;

import app.task.Continuation2;
import app.task.Task2;
import app.task.TaskCopyContinuation;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Dravovio;

import java.util.List;

public final class FeedLoadTask implements Continuation2 {
    public final int kind;
    public final FeedPresenter presenter;

    public FeedLoadTask(FeedPresenter feedPresenter, int kind) {
        this.kind = kind;
        this.presenter = feedPresenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int kind = this.kind;
        FeedPresenter feedPresenter = this.presenter;
        switch (kind) {
            case 0:
                // The mapped list is wrapped in an already completed task so that it can be
                // chained like the other steps.
                return Task2.forResult(feedPresenter.postListMapper.apply(0, (List) task.getResult()));
            case 1:
                return feedPresenter.loadTopBarMembers(feedPresenter.liveFeed, (Dravovio) task.getResult());
            default:
                // Kind 2 ends fetchPosts. A network failure is logged and reported to the view
                // through FeedCallbackTask kind 0, and the original task is then passed on through
                // TaskCopyContinuation in either case.
                if (task.isFaulted()) {
                    Task2.callInBackground(new FeedCallbackTask(feedPresenter, 0));
                    Ln.w("FeedPresenter", task.getError(), "Cannot load posts from the network", new Object[0]);
                }
                return task.continueWithTask(new TaskCopyContinuation(task));
        }
    }
}
