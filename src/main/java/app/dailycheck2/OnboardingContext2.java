package app.dailycheck2;

import app.repository.AppComponent;
import app.ritual3.RitualObserver;
import app.time.Clock;

/**
 * Groups the repository, ritual observer, ritual resolver and clock used by onboarding. All are
 * fixed at construction.
 */
public final class OnboardingContext2 {
    public final AppComponent repository;
    public final RitualObserver configSource;
    public final RitualResolver resolver;
    public final Clock clock;

    public OnboardingContext2(AppComponent repository, RitualObserver configSource, RitualResolver resolver, Clock clock) {
        this.repository = repository;
        this.configSource = configSource;
        this.resolver = resolver;
        this.clock = clock;
    }
}
