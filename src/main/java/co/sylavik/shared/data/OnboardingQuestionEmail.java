package co.sylavik.shared.data;

/**
 * Onboarding question asking for the user's email. Unless it is required the user may skip it.
 */
public class OnboardingQuestionEmail extends OnboardingQuestion {
    public final static String LABEL = "email";

    private boolean emailRequired;
    private boolean showEmailCheckmark;
    private String emailCheckmarkText;
    private boolean emailReverseOptIn;

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public boolean shouldShowEmailCheckmark() {
        return showEmailCheckmark;
    }

    /** The checkbox label the question sets, or null to use the app's own label. */
    public String getEmailCheckmarkText() {
        return emailCheckmarkText;
    }

    /** Whether emails are sent unless the user unticks the box (reverse opt-in). */
    public boolean isEmailReverseOptIn() {
        return emailReverseOptIn;
    }
}
