/*
 * Connects the onboarding feedback dialog to the manager's services. A view-ready event is tracked
 * as the "Tap Ritual WT" analytics id, and submitted text is sent as an in-app message.
 */
package app.onboarding;

import android.view.View;

import co.sylavik.shared.util.HabitConsumer;

public final class FeedbackListener implements OnboardingDialogs.ViewCallback, HabitConsumer {
    public final EnergyOnboardingManager manager;

    public FeedbackListener(EnergyOnboardingManager manager) {
        this.manager = manager;
    }

    @Override // app.onboarding.OnboardingDialogs.ViewCallback
    public final void onViewReady(View view) {
        this.manager.analytics.trackIdEvent("Tap Ritual WT");
    }

    @Override // co.sylavik.shared.util.HabitConsumer
    public final void invoke(Object text) {
        // The consumer value is cast to String, so any other type throws ClassCastException.
        String feedback = (String) text;
        this.manager.feedbackOperations.sendInAppMessage(null, feedback, "onboarding-water", "#onboarding-feedback");
    }
}
