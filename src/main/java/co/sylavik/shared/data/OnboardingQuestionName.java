package co.sylavik.shared.data;

/**
 * Onboarding question asking for the user's name.
 */
public class OnboardingQuestionName extends OnboardingQuestion {
    public final static String LABEL = "name";
}
