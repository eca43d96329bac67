package createpost;

import app.storage.UserStorage;
import app.time.Clock;
import onboarding2.OnboardingPrefs;
import solnezo.SolneZoStorage;

/**
 * What deciding whether the user may post a broadcast needs: the user, the stored last broadcast
 * times and the clock; and the answer.
 */
public final class PostDependencies {
    /** Whether a broadcast may be posted now. */
    public enum Availability {
        AVAILABLE,
        NOT_AVAILABLE,
        NOT_ALLOWED
    }

    public final Clock clock;
    public final UserStorage userStorage;
    public final OnboardingPrefs onboardingPrefs;
    public final SolneZoStorage userPrefs;

    public PostDependencies(Clock clock, UserStorage userStorage, OnboardingPrefs onboardingPrefs, SolneZoStorage userPrefs) {
        this.clock = clock;
        this.userStorage = userStorage;
        this.onboardingPrefs = onboardingPrefs;
        this.userPrefs = userPrefs;
    }
}
