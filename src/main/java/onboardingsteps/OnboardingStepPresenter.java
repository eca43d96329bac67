package onboardingsteps;

import app.onboarding2.OnboardingStepHandler;
import co.sylavik.shared.data.OnboardingStep;

/**
 * The presenter of an onboarding step's screen that app.injection.ActivityComponentImpl
 * (onboardingStepPresenterProvider) binds: it keeps the step the screen was opened with.
 */
public class OnboardingStepPresenter implements OnboardingStepHandler {
    /** The step the screen shows; null until bindStep. */
    public OnboardingStep step;
    /** True once the user chose to sign in with email on the step. */
    public boolean continuedWithEmail;

    @Override
    public void bindStep(OnboardingStep step) {
        this.step = step;
    }

    @Override
    public void onContinueWithEmail() {
        continuedWithEmail = true;
    }
}
