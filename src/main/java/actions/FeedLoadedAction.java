/*
 * Runs on the view when a page of circle posts has loaded. It first passes the membership task's
 * Optional result to ActionDispatcher2 23 on the view. It then either shows the empty state, or
 * hands the posts to the presenter and binds the presenter's page loader.
 */
package actions;

import app.callbacks3.ActionDispatcher2;
import app.circle2.CircleConfig;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.task.Capture;
import app.task.Task2;
import views.EmptyStateView;

import java.util.List;
import java.util.Optional;

public final class FeedLoadedAction implements BasePresenter.ViewAction {
    public final CircleFeedPresenter presenter;
    public final Task2 membershipTask;
    public final List posts;
    public final boolean firstPage;
    public final boolean complete;
    public final Capture circleHolder;

    public FeedLoadedAction(CircleFeedPresenter presenter, Task2 membershipTask, List posts, boolean firstPage, boolean complete, Capture circleHolder) {
        this.presenter = presenter;
        this.membershipTask = membershipTask;
        this.posts = posts;
        this.firstPage = firstPage;
        this.complete = complete;
        this.circleHolder = circleHolder;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        EmptyStateView emptyStateView = (CircleFeedView) view;
        CircleFeedPresenter presenter = this.presenter;
        Optional membership = (Optional) membershipTask.getResult();
        presenter.withView(new ActionDispatcher2(23, presenter, membership));
        List posts = this.posts;
        boolean empty = posts.isEmpty();
        boolean firstPage = this.firstPage;
        // The empty state needs an empty, complete first page; any other case, even an empty later
        // page, goes to onPostsLoaded, which appends when not the first page.
        if (empty && firstPage && complete) {
            emptyStateView.showEmptyState(false);
        } else {
            presenter.onPostsLoaded(posts, (CircleConfig) circleHolder.getValue(), !firstPage);
            // The page loader is bound to the view only on this path, never after the empty state
            // is shown.
            presenter.pageLoader.bind(emptyStateView);
        }
    }
}
