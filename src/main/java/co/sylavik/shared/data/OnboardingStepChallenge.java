package co.sylavik.shared.data;

/**
 * Step that opens a live challenge; its feed id, when present, names the challenge's discussion
 * feed.
 */
public class OnboardingStepChallenge extends OnboardingStep {

    public static final String LABEL = "challenge";

    private String solneZoFeedId;

    @Override
    public String getType() {
        return LABEL;
    }

    public String getSolneZoFeedId() {
        return solneZoFeedId;
    }

    @Override
    public void validate() throws RuntimeException {
    }
}
