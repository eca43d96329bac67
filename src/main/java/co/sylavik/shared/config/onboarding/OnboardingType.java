package co.sylavik.shared.config.onboarding;

/**
 * The onboarding a user goes through; its remote config key (and the local file's resource name)
 * is "onboarding_" followed by the label.
 */
public enum OnboardingType {
    ENERGY("energy"),
    LIVE_CHALLENGE("live_challenge");

    /** Thrown for a remote config key that names no onboarding type. */
    public static final class UnknownOnboardingTypeException extends Exception {
        public UnknownOnboardingTypeException(String key) {
            super("Unknown onboarding type for key \"" + key + "\"");
        }
    }

    public final String label;

    OnboardingType(String label) {
        this.label = label;
    }

    /** The type whose key ("onboarding_" + label) the given remote config key is. */
    public static OnboardingType fromRcKey(String key) throws UnknownOnboardingTypeException {
        for (OnboardingType type : values()) {
            if (("onboarding_" + type.label).equals(key)) {
                return type;
            }
        }
        throw new UnknownOnboardingTypeException(key);
    }
}
