/*
 * Holds an AppComponent and an OnboardingState together; both are fixed at construction and read
 * through public final fields.
 */
package app.dailycheck2;

import app.language.OnboardingState;
import app.repository.AppComponent;

public final class OnboardingPair {
    public final AppComponent onboardingRepository;
    public final OnboardingState onboardingStore;

    public OnboardingPair(final AppComponent onboardingRepository, final OnboardingState onboardingStore) {
        this.onboardingRepository = onboardingRepository;
        this.onboardingStore = onboardingStore;
    }
}
