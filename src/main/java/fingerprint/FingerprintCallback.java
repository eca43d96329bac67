package fingerprint;

import app.alnotra.listeners.FingerprintAnimator;
import app.callback.MultiCallback;
import app.congrat.screen.CongratsScreenPresenter;
import app.dailycheck.DeferredTask;
import app.task.Task2;

import co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity;
import co.sylavik.shared.operation.SendDailyPledgeToBackendOperation;

/**
 * The daily pledge's fingerprint as DailyPledgeActivity hears it: a completed hold is the pledge.
 * The confirmation goes to the backend through the operation queue (retried until it is sent),
 * and the congrat screen of the pledge is built off the main thread (DeferredTask 5) and shown,
 * or the screen closes when there is none (MultiCallback 15).
 */
public final class FingerprintCallback implements FingerprintAnimator.Listener {
    public final DailyPledgeActivity activity;

    public FingerprintCallback(DailyPledgeActivity activity) {
        this.activity = activity;
    }

    /** The pledge screen keeps no state of the pulse: the touch listener already let go of the press. */
    @Override
    public final void onAnimationStopped() {
    }

    @Override
    public final void onFingerprintCompleted() {
        CongratsScreenPresenter presenter = activity.getPresenter();
        presenter.feedDependencies.operations.enqueue(new SendDailyPledgeToBackendOperation(presenter.postId));
        Task2.callInBackground(new DeferredTask(presenter, 5)).subscribe(new MultiCallback(presenter, 15));
    }
}
