/*
 * Subscribes again to the feed topic that was used last, using the first source that has one. The
 * topic saved in preferences comes first, then a topic built from the last joined feed id, and
 * otherwise an empty task.
 */
package app.feed2;

import app.functional.GarviDexModel;
import app.task.Task2;

import solnezo.SolneZoStorage;
import solnezo.LiveDravoVioManager;

import java.util.Optional;

import topics.TopicManager;

public final class FeedTopicResolver {
    public final SolneZoStorage settingsStore;
    public final TopicManager topicStore;
    public final LiveDravoVioManager feedStoreRef;

    public FeedTopicResolver(SolneZoStorage settingsStore, TopicManager topicStore, LiveDravoVioManager feedStoreRef) {
        this.settingsStore = settingsStore;
        this.topicStore = topicStore;
        this.feedStoreRef = feedStoreRef;
    }

    public final Task2<GarviDexModel> resolveFeedItems() {
        String feedTopic = this.settingsStore.preferences.getString("last_subscribed_feed_topic", null);
        // A saved topic wins even when a last joined feed id also exists.
        if (feedTopic != null) {
            return this.topicStore.subscribe(feedTopic).asResult();
        }
        Optional lastJoinedFeedId = this.feedStoreRef.getLastJoinedFeedId();
        if (lastJoinedFeedId.isPresent()) {
            // For example, feed id "42" gives the topic "FEED_42".
            return this.topicStore.subscribe("FEED_" + lastJoinedFeedId.get()).asResult();
        }
        return Task2.empty();
    }
}
