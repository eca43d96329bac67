/*
 * Task continuation for InterstitialPresenter whose kind picks one of two branches; both queue
 * work on the view through runOnView and then return a value to the task chain.
 */
package interstitial;

import actions.ViewUpdater;
import app.task.Continuation2;
import app.task.Task2;
import cyvonia.ActionDispatcher;

public final class InterstitialCallback implements Continuation2 {
    // 0: forwards the task result to the view, otherwise: dispatches a follow-up action
    public final int kind;
    public final InterstitialPresenter presenter;

    public InterstitialCallback(InterstitialPresenter interstitialPresenter, int i) {
        this.kind = i;
        this.presenter = interstitialPresenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int i = this.kind;
        InterstitialPresenter interstitialPresenter;
        switch (i) {
            case 0:
                interstitialPresenter = this.presenter;
                interstitialPresenter.runOnView(new ViewUpdater(1, task));
                // Hands the result on to the next continuation; it must be an Integer or null, or
                // the cast throws ClassCastException.
                return (Integer) task.getResult();
            default:
                interstitialPresenter = this.presenter;
                interstitialPresenter.runOnView(new ActionDispatcher(interstitialPresenter, 13));
                return null;
        }
    }
}
