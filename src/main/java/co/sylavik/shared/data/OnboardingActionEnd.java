package co.sylavik.shared.data;

/**
 * Action that ends the onboarding or survey.
 */
public class OnboardingActionEnd extends OnboardingAction {

    public static final String LABEL = "end";

    @Override
    public String getType() {
        return LABEL;
    }

    @Override
    public void validate() throws RuntimeException {
    }
}
