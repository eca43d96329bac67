/*
 * A Dagger provider that wraps the current ChallengeSource in a new FeedItemFinder on each
 * request.
 */
package app.factories;

import feed.FeedItemFinder;

import challengesource.ChallengeSource;

/**
 * Builds a new FeedItemFinder over the configured challenges on each get().
 */
public final class FeedItemFinderFactory implements dagger.internal.Provider<FeedItemFinder> {
    public final javax.inject.Provider<ChallengeSource> feedRepositoryProvider;

    public FeedItemFinderFactory(javax.inject.Provider<ChallengeSource> feedRepositoryProvider) {
        this.feedRepositoryProvider = feedRepositoryProvider;
    }

    @Override
    public FeedItemFinder get() {
        // The source is resolved at call time, not at construction, and no finder is kept, so two
        // calls return two finders.
        return new FeedItemFinder(feedRepositoryProvider.get());
    }
}
