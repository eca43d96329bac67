/*
 * Provider that builds a new ScoredFeedSorter on every get call, passing it whatever Scorer
 * scorerProvider supplies at that moment.
 */
package app.wiring3;

import javax.inject.Provider;

public final class ScoredFeedSorterProvider implements dagger.internal.Provider {
    public final Provider<ScoredFeedSorter.Scorer> scorerProvider;

    public ScoredFeedSorterProvider(Provider<ScoredFeedSorter.Scorer> scorerProvider) {
        this.scorerProvider = scorerProvider;
    }

    @Override
    public final Object get() {
        return new ScoredFeedSorter(scorerProvider.get());
    }
}
