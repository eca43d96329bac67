package app.activity;

import app.task.Task;
import feed3.FeedView;
import java.util.List;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Feed view actions picked by kind, with the presenter and the task they follow. Kind 27 shows
 * the live challenge feed's first page once it is loaded and mapped (feed3.FeedCacheTask 0: the
 * task holds the items of FeedLoadTask 0) through showInvitePosts, the list update the feed's
 * fragment implements (its showPosts is the unimplemented pagination).
 */
public final class SubActivity implements BasePresenter.ViewAction {
    public final int kind;
    public final Object presenter;
    public final Task task;

    public SubActivity(int kind, Object presenter, Task task) {
        this.kind = kind;
        this.presenter = presenter;
        this.task = task;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 27:
                ((FeedView) view).showInvitePosts((List) task.getResult());
                return;
            default:
                throw new IllegalStateException("Unknown SubActivity kind " + kind);
        }
    }
}
