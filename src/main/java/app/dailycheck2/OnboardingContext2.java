package app.dailycheck2;

import app.repository.AppComponent;
import app.time.Clock;

/**
 * Groups the repository, time formatter, ritual resolver and clock used by onboarding. All are
 * fixed at construction.
 */
public final class OnboardingContext2 {
    public final AppComponent repository;
    public final TimeFormatter configSource;
    public final RitualResolver resolver;
    public final Clock clock;

    public OnboardingContext2(AppComponent repository, TimeFormatter configSource, RitualResolver resolver, Clock clock) {
        this.repository = repository;
        this.configSource = configSource;
        this.resolver = resolver;
        this.clock = clock;
    }
}
