package app.skill.wiring;

import app.time.Clock;

import editorial3.RandomDailyStore;

/**
 * A binding app.wiring3.ServiceFactory (case 1) builds from the random-daily store and the clock,
 * handed to the daily check; no line of the program calls a member of it yet.
 */
public final class WorkerBinding {
    public final RandomDailyStore randomDailyStore;
    public final Clock clock;

    public WorkerBinding(RandomDailyStore randomDailyStore, Clock clock) {
        this.randomDailyStore = randomDailyStore;
        this.clock = clock;
    }
}
