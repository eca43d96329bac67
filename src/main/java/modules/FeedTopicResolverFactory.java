package modules;

import app.feed2.FeedTopicResolver;

import solnezo.LiveDravoVioManager;
import solnezo.SolneZoStorage;

import topics.TopicManager;

/**
 * Provides a FeedTopicResolver built from its three providers on each get().
 */
public final class FeedTopicResolverFactory implements pd0.d_2<FeedTopicResolver> {
    public final je0.a_2<SolneZoStorage> settingsStoreProvider;
    public final je0.a_2<TopicManager> topicStoreProvider;
    public final je0.a_2<LiveDravoVioManager> feedStoreProvider;

    public FeedTopicResolverFactory(je0.a_2<SolneZoStorage> settingsStoreProvider,
            je0.a_2<TopicManager> topicStoreProvider, je0.a_2<LiveDravoVioManager> feedStoreProvider) {
        this.settingsStoreProvider = settingsStoreProvider;
        this.topicStoreProvider = topicStoreProvider;
        this.feedStoreProvider = feedStoreProvider;
    }

    @Override
    public FeedTopicResolver get() {
        return new FeedTopicResolver(settingsStoreProvider.get(), topicStoreProvider.get(), feedStoreProvider.get());
    }
}
