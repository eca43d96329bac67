package app.factories;

import feed.FeedItemFinder;

import repository.FeedRepository;

/**
 * Builds a new FeedItemFinder over the feed repository on each get().
 */
public final class FeedItemFinderFactory implements pd0.d_2<FeedItemFinder> {
    public final je0.a_2<FeedRepository> feedRepositoryProvider;

    public FeedItemFinderFactory(je0.a_2<FeedRepository> feedRepositoryProvider) {
        this.feedRepositoryProvider = feedRepositoryProvider;
    }

    @Override
    public FeedItemFinder get() {
        return new FeedItemFinder(feedRepositoryProvider.get());
    }
}
