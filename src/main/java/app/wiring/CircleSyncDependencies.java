/*
 * Groups the collaborators for syncing joined circles, namely the repository, storage, sync
 * service, clock and analytics tracker; it only stores them.
 */
package app.wiring;

import app.analytics.AnalyticsTracker;
import app.circles.JoinedCirclesStorage;
import app.circles2.CirclesRepository;
import app.time.Clock;

public final class CircleSyncDependencies {
    public final Clock clock;
    public final CirclesRepository repository;
    public final JoinedCirclesStorage joinedState;
    public final CircleSyncService syncService;
    public final AnalyticsTracker analytics;

    /**
     * The clock is fourth in the parameter list although it is declared first, so the argument
     * order follows this signature, not the fields.
     */
    public CircleSyncDependencies(CirclesRepository repository,
                                  JoinedCirclesStorage joinedState,
                                  CircleSyncService syncService,
                                  Clock clock,
                                  AnalyticsTracker analytics) {
        this.repository = repository;
        this.joinedState = joinedState;
        this.syncService = syncService;
        this.clock = clock;
        this.analytics = analytics;
    }
}
