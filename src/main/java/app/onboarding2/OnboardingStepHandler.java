package app.onboarding2;

import co.sylavik.shared.data.OnboardingStep;

/**
 * The presenter of one onboarding step's screen (the video step's fragment): it is handed the step
 * the screen shows. onboardingsteps.OnboardingStepPresenter, which the activity component binds, is it.
 */
public interface OnboardingStepHandler {

    void bindStep(OnboardingStep step);

    /** The user chose to sign in with email on the step's screen. */
    void onContinueWithEmail();
}
