/*
 * Task continuation for the post-details presenter that returns null in both modes. A non-zero
 * mode passes the whole task to the view through a ViewUpdateAction. Mode 0 reads a ScreenState
 * result and schedules a TaskDispatcher call with it.
 */
package app.postdetails;

import actions.ViewUpdateAction;
import app.clicks.TaskDispatcher;
import app.feed.model.ScreenState;
import app.task.Continuation;
import app.task.Task;
import presenter.BasePresenter;

public final class ResultHandler implements Continuation {
    public final int switching_field;
    public final PostDetailsPresenter owner;

    public ResultHandler(PostDetailsPresenter postDetailsPresenter, int i) {
        this.switching_field = i;
        this.owner = postDetailsPresenter;
    }

    @Override
    public final Object continueWith(Task task) {
        int i = this.switching_field;
        BasePresenter basePresenter = this.owner;
        if (i != 0) {
            basePresenter.withView(new ViewUpdateAction(1, task));
            return null;
        }
        // Mode 0 expects the result to be a ScreenState; any other result type fails this cast.
        ScreenState screenState = (ScreenState) task.getResult();
        Task.call(new TaskDispatcher(11, basePresenter, screenState));
        return null;
    }
}
