package app.wiring3;

import di.InstanceFactory;
import inject.InstanceProvider;

public final class ScoredFeedSorterProvider implements InstanceFactory {
    public final InstanceProvider<ScoredFeedSorter.Scorer> scorerProvider;

    public ScoredFeedSorterProvider(InstanceProvider<ScoredFeedSorter.Scorer> scorerProvider) {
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
