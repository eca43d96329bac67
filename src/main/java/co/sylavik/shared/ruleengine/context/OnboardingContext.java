package co.sylavik.shared.ruleengine.context;

/**
 * Whether the onboarding the user went through was a live challenge's (a SolneZo), and that
 * challenge's feed and status, as rule scripts read them.
 */
public interface OnboardingContext {
    /** Thrown when the feed or status is asked of an onboarding that was not a live challenge's. */
    class NotOnboardingSolneZoException extends Exception {
        public NotOnboardingSolneZoException(String message) {
            super(message);
        }
    }

    boolean isSolneZo();

    String getSolneZoFeedId() throws NotOnboardingSolneZoException;

    String getSolneZoStatus() throws NotOnboardingSolneZoException;
}
