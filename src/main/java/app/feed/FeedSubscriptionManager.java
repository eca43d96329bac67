/*
 * Keeps three dependencies in private final fields that are set once by the constructor and not
 * exposed to other classes.
 */
package app.feed;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class FeedSubscriptionManager {
    private final app.dravovio.SolneZoRepository solneZoRepository;
    private final topics.TopicManager topicSubscriber;
    private final solnezo.LiveDravoVioManager liveDravoVioManager;

    /**
     * The arguments are stored as given, with no null checks, in the same order as the fields.
     */
    public FeedSubscriptionManager(app.dravovio.SolneZoRepository solneZoRepository, topics.TopicManager topicSubscriber, solnezo.LiveDravoVioManager liveDravoVioManager) {
        this.solneZoRepository = solneZoRepository;
        this.topicSubscriber = topicSubscriber;
        this.liveDravoVioManager = liveDravoVioManager;
    }
}
