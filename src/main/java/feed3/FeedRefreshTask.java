/*
 * Continuation that ends two FeedPresenter chains. Kind 0 closes the invite-card member load, and
 * any other kind finishes a manual refresh on the UI thread.
 */
package feed3;

import app.refresh.RefreshViewAction;
import app.task.Continuation2;
import app.task.Task2;
import app.viewactions.StateViewAction;

import members.MembersDataBase;

public final class FeedRefreshTask implements Continuation2 {
    public final int kind;
    public final FeedPresenter presenter;

    public FeedRefreshTask(FeedPresenter feedPresenter, int kind) {
        this.kind = kind;
        this.presenter = feedPresenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int kind = this.kind;
        FeedPresenter feedPresenter = this.presenter;
        switch (kind) {
            case 0:
                MembersDataBase membersDataBase = (MembersDataBase) task.getResult();
                return null;
            default:
                // RefreshViewAction 22 is posted on both outcomes. After it, StateViewAction 6
                // follows on success, or FeedCallbackTask kind 1 runs in the background on
                // failure.
                feedPresenter.withView(new RefreshViewAction(22));
                if (!task.isFaulted()) {
                    feedPresenter.withView(new StateViewAction(6));
                } else {
                    Task2.callInBackground(new FeedCallbackTask(feedPresenter, 1));
                }
                return null;
        }
    }
}
