package co.sylavik.shared.data;

/**
 * Onboarding question asking for the user's age. It may be marked skippable.
 */
public class OnboardingQuestionAge extends OnboardingQuestion {
    public final static String LABEL = "age";
    private boolean isSkippable;

    public boolean isSkippable() {
        return isSkippable;
    }
}
