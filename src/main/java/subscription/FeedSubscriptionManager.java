package subscription;

import app.task.Task2;
import co.sylavik.shared.operation.OperationScheduler;
import topics.TopicManager;

/**
 * Subscribes the user to a live challenge's feed once joined (LiveDravoVioManagerImpl): the
 * feed-subscription operation is queued on operationQueue, and the feed's messages come through the
 * topic named by the feed id.
 */
public final class FeedSubscriptionManager {
    public final OperationScheduler operationQueue;
    public final TopicManager topics;

    public FeedSubscriptionManager(OperationScheduler operationQueue, TopicManager topics) {
        this.operationQueue = operationQueue;
        this.topics = topics;
    }

    public final Task2<Void> subscribe(String feedId) {
        return topics.subscribe(feedId);
    }
}
