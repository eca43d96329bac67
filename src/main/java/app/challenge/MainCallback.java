/*
 * Forwards a finished task to the weekly challenge presenter's view. Mode 0 wraps the task in a
 * StreakCallback and any other mode wraps it in a TaskResultAction. Both branches return null, so
 * nothing passes further down the chain.
 */
package app.challenge;

import app.results.TaskResultAction;
import app.task.Continuation2;
import app.task.Task2;
import presenter.BasePresenter;
import streak.StreakCallback;

public final class MainCallback implements Continuation2 {
    public final WeeklyChallengePresenter presenter;
    public final int mode;
    
    public MainCallback(final WeeklyChallengePresenter requirement, final int useMode) {
        this.mode = useMode;
        this.presenter = requirement;
    }
    
    @Override
    public final Object continueWith(final Task2 task2) {
        final int mode = this.mode;
        // The field is read as a BasePresenter because withView is the only member used here.
        final BasePresenter presenter = this.presenter;
        switch (mode) {
            case 0:
                presenter.withView(new StreakCallback(3, task2));
                return null;
            default:
                presenter.withView(new TaskResultAction(6, task2));
                return null;
        }
    }
}
