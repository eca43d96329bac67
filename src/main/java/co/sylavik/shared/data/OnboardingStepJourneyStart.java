package co.sylavik.shared.data;

/**
 * Step that starts the user's journey: the presenter looks up the journey the user chose and shows
 * its start screen. It carries nothing beyond its id.
 */
public class OnboardingStepJourneyStart extends OnboardingStep {
    public static final String LABEL = "journey";

    @Override
    public String getType() {
        return LABEL;
    }

    @Override
    public void validate() throws RuntimeException {
        // nothing to check: the step has no fields of its own
    }
}
