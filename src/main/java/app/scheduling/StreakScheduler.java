package app.scheduling;

import app.storage.DayEndPreference;
import app.time.Clock;

/**
 * What the streak counter reads to tell the evening from the day: the clock and the hour the
 * user's day ends.
 */
public final class StreakScheduler {
    public final Clock clock;
    public final DayEndPreference dayEndPreference;

    public StreakScheduler(Clock clock, DayEndPreference dayEndPreference) {
        this.clock = clock;
        this.dayEndPreference = dayEndPreference;
    }
}
