package co.sylavik.shared.manager;

/**
 * No usable onboarding definition could be found or read for the requested key.
 */
public class MissingOnboardingException extends Exception {
    public MissingOnboardingException(String message) {
        super(message);
    }

    public MissingOnboardingException(String message, Throwable cause) {
        super(message, cause);
    }
}
