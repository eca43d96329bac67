/*
 * Holds the joined-circle storage, a topic subscription updater and a feed repository together,
 * and has no behaviour.
 */
package app.wiring;

import app.circles.JoinedCirclesStorage;
import app.feed4.FeedRepository;

public final class CircleStateHolder {
    
    public final TopicSubscriptionUpdater repository;
    
    public final JoinedCirclesStorage joinedState;
    
    public final FeedRepository eventBus;

    /**
     * Storage is passed first, though the updater field is declared first.
     */
    public CircleStateHolder(JoinedCirclesStorage joinedState, TopicSubscriptionUpdater repository, FeedRepository eventBus) {
        super();
        this.joinedState = joinedState;
        this.repository = repository;
        this.eventBus = eventBus;
    }
}
