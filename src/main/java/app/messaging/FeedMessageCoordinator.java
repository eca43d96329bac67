/*
 * Keeps a message store and a circle repository in public final fields, set once in the
 * constructor; the class has no methods of its own.
 */
package app.messaging;

/**
 * Built by app.factories.PairSwitchProvider with the dependencies it keeps.
 */
public class FeedMessageCoordinator {
    public final app.messaging.MessageStore messageStore;
    public final circles.CircleRepository circleRepository;

    public FeedMessageCoordinator(app.messaging.MessageStore messageStore, circles.CircleRepository circleRepository) {
        this.messageStore = messageStore;
        this.circleRepository = circleRepository;
    }
}
