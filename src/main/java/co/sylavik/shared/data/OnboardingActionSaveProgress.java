package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

/**
 * Action to save the progress and jump to a step if the Onboarding is resumed.
 */
public class OnboardingActionSaveProgress extends OnboardingAction {

    public static final String LABEL = "progress";

    /**
     * Step's id to jump to.
     */
    private String to = "";

    @Override
    public String getType() {
        return LABEL;
    }

    /**
     * validate the data, for example if Strings aren't null or empty, it throws exception if they are.
     * It could change the object's state as well, update/clean some values.
     */
    @Override
    public void validate() throws RuntimeException{
        // Only to is checked, as in the jump action. The target is not looked up among the
        // onboarding's steps here.
        b2_2.D(to, "expected a non-null reference for %s", "to");
    }

    public String getTo() {
        return to;
    }
}
