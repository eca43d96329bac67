/*
 * Plain holder that bundles the storage, repository, topic updater and analytics tracker used
 * around joining circles; it does no work itself.
 */
package app.wiring;

import app.analytics.AnalyticsTracker;
import app.circles.JoinedCirclesStorage;
import app.circles2.CirclesRepository;

public final class CircleJoinDependencies {
    public final CirclesRepository repository;
    public final JoinedCirclesStorage joinedState;
    public final TopicSubscriptionUpdater eventBus;
    public final AnalyticsTracker analytics;

    /**
     * Storage comes before the repository in the parameter list, although the fields are declared
     * the other way round.
     */
    public CircleJoinDependencies(JoinedCirclesStorage joinedState,
                                  CirclesRepository repository,
                                  TopicSubscriptionUpdater eventBus,
                                  AnalyticsTracker analytics) {
        this.joinedState = joinedState;
        this.repository = repository;
        this.eventBus = eventBus;
        this.analytics = analytics;
    }
}
