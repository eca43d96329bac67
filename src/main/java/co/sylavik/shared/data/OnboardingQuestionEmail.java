package co.sylavik.shared.data;

/**
 * Onboarding question asking for the user's email. Unless it is required the user may skip it.
 */
public class OnboardingQuestionEmail extends OnboardingQuestion {
    public final static String LABEL = "email";

    private boolean emailRequired;
    private boolean showEmailCheckmark;

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public boolean shouldShowEmailCheckmark() {
        return showEmailCheckmark;
    }
}
