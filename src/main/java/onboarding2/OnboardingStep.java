package onboarding2;

/**
 * The circles tutorial's steps; the key names the step's completion flag in OnboardingPrefs.
 */
public enum OnboardingStep {
    STEP_SELECT_CIRCLE("selectCircle"),
    STEP_DISCOVER("discover"),
    STEP_SUBSCRIBE_NOTIFICATION("subscribeNotification");

    public final String key;

    OnboardingStep(String key) {
        this.key = key;
    }
}
