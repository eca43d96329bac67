/*
 * Hands a completed task to the view once it finishes: kind 0 wraps it in ViewUpdateAction and any
 * other kind in StreakCallback, both with code 5. Each branch returns null, so nothing is passed
 * further down the chain.
 */
package app.callbacks4;

import actions.ViewUpdateAction;
import streak.StreakCallback;
import app.task.Continuation2;
import app.task.Task2;

public final class LorviTroTask implements Continuation2 {
    public final int kind;
    public final LorviTroPresenterImpl presenter;

    public LorviTroTask(LorviTroPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 0:
                presenter.withView(new ViewUpdateAction(5, task));
                return null;
            default:
                presenter.withView(new StreakCallback(5, task));
                return null;
        }
    }
}
