// Stand-in for the push-messaging library's topic subscriber: what a topic-sync task hands to its
// success listener (MultiCallback.onSuccess syncs the topics once auto-init is on). No messaging
// service is here, so nothing implements it.
package pushmessaging;

public interface TopicSubscriber {
    /** Subscribes and unsubscribes the pending topics, if any are queued. */
    void syncIfNeeded();
}
