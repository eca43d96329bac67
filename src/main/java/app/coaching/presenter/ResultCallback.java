/*
 * Continuation run when a presenter task ends, with its behaviour picked by mode. Mode 0 passes
 * the finished task to the view through a ViewUpdater; any other mode shows an error event only if
 * the task failed.
 */
package app.coaching.presenter;

import actions.ViewUpdater;

import app.callbacks.UiEventCallback;

import app.task.Continuation;
import app.task.Task;

public final class ResultCallback implements Continuation {
    public final int mode;
    public final DailyCoachingPresenter presenter;

    public ResultCallback(DailyCoachingPresenter dailyCoachingPresenter, int i) {
        this.mode = i;
        this.presenter = dailyCoachingPresenter;
    }

    @Override
    public Object continueWith(Task task) {
        switch (this.mode) {
            case 0:
                this.presenter.withView(new ViewUpdater(2, task));
                break;
            default:
                DailyCoachingPresenter dailyCoachingPresenter = this.presenter;
                if (!task.isSuccessful()) {
                    dailyCoachingPresenter.withView(new UiEventCallback(3));
                }
                // Both modes return null as the continuation's result.
                return null;
        }
        return null;
    }
}
