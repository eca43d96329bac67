/*
 * Holds the feed repository, operation scheduler, analytics tracker and PledgeMapper together so
 * they can be passed as one object; the constructor stores each argument as given, with no null
 * checks.
 */
package app.feed4;

import app.analytics.AnalyticsTracker;

import co.sylavik.shared.operation.OperationScheduler;

import tn.PledgeMapper;

public final class FeedDependencies {
    public final FeedRepository repository;
    public final OperationScheduler operations;
    public final AnalyticsTracker tracker;
    public final PledgeMapper converter;

    public FeedDependencies(FeedRepository repository, OperationScheduler operations, AnalyticsTracker tracker, PledgeMapper converter) {
        this.repository = repository;
        this.operations = operations;
        this.tracker = tracker;
        this.converter = converter;
    }
}
