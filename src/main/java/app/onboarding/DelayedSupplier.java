/*
 * Supplies a task that waits for Task2.delay(1500L) and then runs TipTaskContinuation kind 2 on
 * Task2.UI_THREAD_EXECUTOR with the stored activity and callback; each get() call starts a fresh
 * delay.
 */
package app.onboarding;

import app.task.Task2;
import app.tips.TipTaskContinuation;
import co.sylavik.app.ui.screen.main.MainActivity;

import java.util.function.Supplier;

public final class DelayedSupplier implements Supplier {
    public final EnergyOnboardingManager manager;
    public final MainActivity activity;
    /**
     * Held as the ViewCallback interface, although the constructor accepts only a
     * LetterTipListener.
     */
    public final OnboardingDialogs.ViewCallback callback;

    public DelayedSupplier(EnergyOnboardingManager manager, MainActivity activity, LetterTipListener onViewReady) {
        this.manager = manager;
        this.activity = activity;
        this.callback = onViewReady;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        this.manager.getClass();
        return Task2.delay(1500L).continueWith(new TipTaskContinuation(2, this.activity, this.callback), Task2.UI_THREAD_EXECUTOR, null);
    }
}
