package app.wiring3;

import pd0.d_2;
import je0.a_2;

public final class ScoredFeedSorterProvider implements d_2 {
    public final a_2<ScoredFeedSorter.Scorer> scorerProvider;

    public ScoredFeedSorterProvider(a_2<ScoredFeedSorter.Scorer> scorerProvider) {
        this.scorerProvider = scorerProvider;
    }

    /**
     * Each call builds a new sorter around whatever scorer the provider returns at that moment.
     */
    @Override
    public final Object get() {
        return new ScoredFeedSorter(scorerProvider.get());
    }
}
