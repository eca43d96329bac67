package app.ritualtime;

import app.time.Clock;
import app.time.DateUtils;

import co.sylavik.shared.data.Ritual;

/** Where a ritual stands today by the clock (feed2.ItemFactory's warn-to-complete text). */
public final class RitualStatus {
    public final Clock clock;

    public RitualStatus(Clock clock) {
        this.clock = clock;
    }

    /** The ritual has not been done today. */
    public boolean isIncomplete(Ritual ritual) {
        return !DateUtils.isSameDay(ritual.getLastDone(), clock.now());
    }
}
