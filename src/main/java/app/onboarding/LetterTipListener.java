/*
 * Reacts to the letter tip. When its view is ready, the "Tap Letter WT" event is tracked and the
 * read-letter step is advanced. When the Boolean outcome is false, it logs an error, advances the
 * same step itself and re-runs the manager's onResume so onboarding carries on.
 */
package app.onboarding;

import android.view.View;

import app.functional.Callback;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.Ln;
import remoteconfig.OnboardingStep2;

public final class LetterTipListener implements Callback, OnboardingDialogs.ViewCallback {
    public final EnergyOnboardingManager manager;
    public final MainActivity activity;

    public LetterTipListener(EnergyOnboardingManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override // app.onboarding.OnboardingDialogs.ViewCallback
    public final void onViewReady(View view) {
        EnergyOnboardingManager energyOnboardingManager = this.manager;
        energyOnboardingManager.analytics.trackIdEvent("Tap Letter WT");
        energyOnboardingManager.advanceStep(OnboardingStep2.STEP_READ_LETTER, this.activity);
    }

    @Override // app.functional.Callback
    public final void accept(Object value) {
        Boolean shown = (Boolean) value;
        EnergyOnboardingManager energyOnboardingManager = this.manager;
        energyOnboardingManager.getClass();
        // A true value does nothing here; a null value would throw NullPointerException when
        // unboxed.
        if (!shown) {
            Ln.e("EnergyOnboardingManager", "Cannot show Letter Tip after %d retries", Integer.valueOf(3));
            OnboardingStep2 step2 = OnboardingStep2.STEP_READ_LETTER;
            MainActivity mainActivity = this.activity;
            energyOnboardingManager.advanceStep(step2, mainActivity);
            // onResume runs after advanceStep, so it sees the step already moved on.
            energyOnboardingManager.onResume(mainActivity);
        }
    }
}
