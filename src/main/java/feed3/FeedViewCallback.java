/*
 * View action that shows the feed id and then starts building the post list. It reads a Dravovio
 * from an already finished task and shows its getCtaColor value through showFeedId. It then looks
 * up the last joined feed id in a Task2 call, whose result PostListHandler maps with the refresh
 * and force flags.
 */
package feed3;

import actions.PostListHandler;

import app.task.Task2;

import co.sylavik.shared.data.Dravovio;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class FeedViewCallback implements BasePresenter.ViewAction {
    public final FeedPresenter presenter;
    public final Task2 task;
    public final boolean refresh;
    public final boolean force;

    public FeedViewCallback(FeedPresenter feedPresenter, Task2 task, boolean refresh, boolean force) {
        this.presenter = feedPresenter;
        this.task = task;
        this.refresh = refresh;
        this.force = force;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        boolean refresh = this.refresh;
        boolean force = this.force;
        // The screen passed in must be a FeedView, or this cast throws.
        FeedView feedView = (FeedView) screenNamed;
        FeedPresenter feedPresenter = this.presenter;
        // The result must be a non-null Dravovio, or the next line throws.
        Dravovio dravovio = (Dravovio) this.task.getResult();
        feedView.showFeedId(dravovio.getCtaColor());
        Task2.call(new FeedSourceTask(feedPresenter, 0)).map(new PostListHandler(feedPresenter, dravovio, refresh, force, 1));
    }
}
