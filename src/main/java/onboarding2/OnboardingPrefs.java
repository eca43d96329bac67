/*
 * Stores whether each onboarding step is completed, as a boolean in the "circles" storage under
 * "onboarding_" plus the step key. For example, a step with key "intro" uses "onboarding_intro",
 * and a step never marked reads false.
 */
package onboarding2;

import app.storage.Storage;
import app.storage.StorageProvider;

public final class OnboardingPrefs {
    public final Storage store;

    public OnboardingPrefs(StorageProvider storageProvider) {
        this.store = storageProvider.get("circles");
    }

    public final boolean isStepCompleted(OnboardingStep step) {
        String prefKey = "onboarding_" + step.key;
        return store.getBoolean(prefKey, false);
    }

    public final void markStepCompleted(OnboardingStep step) {
        String prefKey = "onboarding_" + step.key;
        store.putBoolean(prefKey, true);
    }
}
