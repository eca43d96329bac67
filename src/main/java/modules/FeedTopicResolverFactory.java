/*
 * Creates a new FeedTopicResolver on every get() call, taking one instance from each of its three
 * providers at that moment. Whether those instances are shared depends on the providers passed in,
 * not on this factory.
 */
package modules;

import app.feed2.FeedTopicResolver;

import solnezo.LiveDravoVioManager;
import solnezo.SolneZoStorage;

import topics.TopicManager;

/**
 * Provides a FeedTopicResolver built from its three providers on each get().
 */
public final class FeedTopicResolverFactory implements dagger.internal.Provider<FeedTopicResolver> {
    public final javax.inject.Provider<SolneZoStorage> settingsStoreProvider;
    public final javax.inject.Provider<TopicManager> topicStoreProvider;
    public final javax.inject.Provider<LiveDravoVioManager> feedStoreProvider;

    public FeedTopicResolverFactory(javax.inject.Provider<SolneZoStorage> settingsStoreProvider,
            javax.inject.Provider<TopicManager> topicStoreProvider, javax.inject.Provider<LiveDravoVioManager> feedStoreProvider) {
        this.settingsStoreProvider = settingsStoreProvider;
        this.topicStoreProvider = topicStoreProvider;
        this.feedStoreProvider = feedStoreProvider;
    }

    @Override
    public FeedTopicResolver get() {
        // The providers are read here rather than in the constructor, so each resolver gets
        // whatever the providers yield at call time.
        return new FeedTopicResolver(settingsStoreProvider.get(), topicStoreProvider.get(), feedStoreProvider.get());
    }
}
