package onboarding;

import co.sylavik.shared.data.Onboarding;

/**
 * An onboarding as OnboardingProvider loads it from the remote config or a local file: the parsed
 * onboarding, the MD5 hash of its JSON and the JSON itself (the onboarding analytics report both).
 */
public final class OnboardingDefinition {
    public final Onboarding onboarding;
    public final String hash;
    public final String payload;

    public OnboardingDefinition(Onboarding onboarding, String hash, String payload) {
        this.onboarding = onboarding;
        this.hash = hash;
        this.payload = payload;
    }

    public Onboarding getOnboarding() {
        return onboarding;
    }

    public String getHash() {
        return hash;
    }

    public String getPayload() {
        return payload;
    }
}
