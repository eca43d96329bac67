package co.sylavik.shared.util;

/** How far the user is through the onboarding flow: the steps done out of all steps. */
public final class OnboardingProgress {

    public final int completedSteps;
    public final int totalSteps;

    public OnboardingProgress(int completedSteps, int totalSteps) {
        this.completedSteps = completedSteps;
        this.totalSteps = totalSteps;
    }
}
