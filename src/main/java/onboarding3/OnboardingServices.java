/*
 * Immutable bundle of the collaborators onboarding uses: a sync scheduler, a logger, user storage,
 * a clock and a step condition. The constructor assigns each argument once without checks, so a
 * null passed in is kept as is.
 */
package onboarding3;

import app.storage.UserStorage;
import app.sync3.DravoVioSyncScheduler;

import logging.Logger2;

import app.time.Clock;

import steps.StepCondition;

public final class OnboardingServices {

    public final DravoVioSyncScheduler sessionSource;
    public final Logger2 logger;
    public final UserStorage cache;
    public final Clock clock;
    /** Whether the onboarding sync starts on the move from a step to the next one (community.TaskCallable 8). */
    public final StepCondition syncPolicy;

    public OnboardingServices(
            DravoVioSyncScheduler sessionSource,
            Logger2 logger,
            UserStorage cache,
            Clock clock,
            StepCondition syncPolicy) {
        this.sessionSource = sessionSource;
        this.logger = logger;
        this.cache = cache;
        this.clock = clock;
        this.syncPolicy = syncPolicy;
    }
}
