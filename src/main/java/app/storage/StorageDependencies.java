/*
 * Bundles a Storage, a Clock, an OnboardingState and a LanguageSelector into final fields so they
 * can be passed as one object; it has no behavior.
 */
package app.storage;

import app.language.LanguageSelector;
import app.language.OnboardingState;

import app.time.Clock;

public final class StorageDependencies {

    public final Storage storage;
    public final Clock clock;
    public final OnboardingState onboardingState;
    public final LanguageSelector languageSelector;

    public StorageDependencies(Storage storage, Clock clock, OnboardingState onboardingState, LanguageSelector languageSelector) {
        this.storage = storage;
        this.clock = clock;
        this.onboardingState = onboardingState;
        this.languageSelector = languageSelector;
    }

}
