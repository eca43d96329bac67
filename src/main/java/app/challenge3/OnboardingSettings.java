package app.challenge3;

import app.storage.BooleanPreference;

/**
 * The challenge onboarding's own settings: whether a first or live challenge opens with the
 * welcome step (CallbackDispatcher 22 builds the steps from it).
 */
public final class OnboardingSettings {
    public final BooleanPreference welcomeEnabled;

    public OnboardingSettings(BooleanPreference welcomeEnabled) {
        this.welcomeEnabled = welcomeEnabled;
    }

    public boolean showWelcome() {
        return welcomeEnabled.isEnabled();
    }
}
