package createpost;

import app.time.Clock;
import solnezo.SolneZoStorage;

/**
 * What deciding whether the user may post a broadcast needs: the stored last broadcast times and the
 * clock; and the answer.
 */
public final class PostDependencies {
    /** Whether a broadcast may be posted now. */
    public enum Availability {
        AVAILABLE,
        NOT_AVAILABLE,
        NOT_ALLOWED
    }

    public final SolneZoStorage userPrefs;
    public final Clock clock;

    public PostDependencies(SolneZoStorage userPrefs, Clock clock) {
        this.userPrefs = userPrefs;
        this.clock = clock;
    }
}
