package app.dailycheck2;

import app.repository.AppComponent;
import app.ritual3.RitualObserver;
import app.time.Clock;

/**
 * Groups the repository, ritual observer, ritual resolver and clock with which onboarding resets a
 * journey (app.feed.createpost.TaskCallable 9, which logs as JourneyResetHelper). All are fixed at
 * construction.
 */
public final class JourneyResetHelper {
    public final AppComponent repository;
    public final RitualObserver configSource;
    public final RitualResolver resolver;
    public final Clock clock;

    public JourneyResetHelper(AppComponent repository, RitualObserver configSource, RitualResolver resolver, Clock clock) {
        this.repository = repository;
        this.configSource = configSource;
        this.resolver = resolver;
        this.clock = clock;
    }
}
