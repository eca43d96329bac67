/*
 * Counts days from the recorded "Onboarding Complete" event time to the clock's current time,
 * using the counter store for the event and DateUtils for the difference.
 */
package app.language;

import app.time.Clock;
import app.time.DateUtils;

import app.counters.EventCounterStorage;

import org.joda.time.DateTime;

public final class DaysSinceOnboarding {
    public final EventCounterStorage store;
    public final Clock clock;

    public DaysSinceOnboarding(EventCounterStorage store, Clock clock) {
        this.store = store;
        this.clock = clock;
    }

    public final int daysSinceOnboardingComplete() {
        DateTime onboardingDate = this.store.getEventTime("Onboarding Complete");
        // Returns 0 when no completion event is stored, so a missing event looks the same as a
        // result of zero days.
        return onboardingDate != null ? DateUtils.daysBetween(onboardingDate, this.clock.now()) : 0;
    }
}
