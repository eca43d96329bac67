package app.factories;

import feed.FeedItemFinder;

import challengesource.ChallengeSource;

/**
 * Builds a new FeedItemFinder over the configured challenges on each get().
 */
public final class FeedItemFinderFactory implements pd0.d_2<FeedItemFinder> {
    public final je0.a_2<ChallengeSource> feedRepositoryProvider;

    public FeedItemFinderFactory(je0.a_2<ChallengeSource> feedRepositoryProvider) {
        this.feedRepositoryProvider = feedRepositoryProvider;
    }

    @Override
    public FeedItemFinder get() {
        return new FeedItemFinder(feedRepositoryProvider.get());
    }
}
