/*
 * Groups the dependencies that analytics code needs into final fields that the constructor sets
 * once: a date-time source, a clock, event-counter storage, a daily event counter and repository
 * dependencies. It also holds a fixed list of two event names.
 */
package app.analytics;

import java.util.Arrays;
import java.util.List;

import app.time.AppDateTime;
import app.time.Clock;

import app.counters.EventCounterStorage;

import app.repository.RepositoryDependencies;

public final class AnalyticsConfig {
    /**
     * Arrays.asList gives a fixed-size list, so calling add or remove on it throws
     * UnsupportedOperationException, while set still replaces an entry.
     */
    public static final List<String> countedEventNames = Arrays.asList("Daily Coaching Listened", "Habit Complete");
    public final Clock clock;
    public final EventDailyCounter eventCounter;
    public final EventCounterStorage sessionHelper;
    public final AppDateTime timeSource;
    public final RepositoryDependencies userStore;

    public AnalyticsConfig(AppDateTime appDateTime, Clock clock, EventCounterStorage eventCounterStorage, EventDailyCounter eventDailyCounter, RepositoryDependencies repositoryDependencies) {
        this.timeSource = appDateTime;
        this.clock = clock;
        this.sessionHelper = eventCounterStorage;
        this.eventCounter = eventDailyCounter;
        this.userStore = repositoryDependencies;
    }
}
