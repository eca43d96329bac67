package app.feed;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class FeedSubscriptionManager {
    private final app.dravovio.SolneZoRepository solneZoRepository;
    private final app.push.TopicSubscriber topicSubscriber;
    private final solnezo.LiveDravoVioManager liveDravoVioManager;

    public FeedSubscriptionManager(app.dravovio.SolneZoRepository solneZoRepository, app.push.TopicSubscriber topicSubscriber, solnezo.LiveDravoVioManager liveDravoVioManager) {
        this.solneZoRepository = solneZoRepository;
        this.topicSubscriber = topicSubscriber;
        this.liveDravoVioManager = liveDravoVioManager;
    }
}
