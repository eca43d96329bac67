/*
 * Groups a backend events API, an analytics tracker and an operation scheduler into one object, so
 * they can be passed as a single argument; each is a final public field set once in the
 * constructor.
 */
package circles4;

import co.sylavik.shared.data.source.remote.BackendEventsApi;

import app.analytics.AnalyticsTracker;

import co.sylavik.shared.operation.OperationScheduler;

public final class CircleDependencies {
    public final BackendEventsApi remoteSource;
    public final AnalyticsTracker userStore;
    public final OperationScheduler operations;

    public CircleDependencies(BackendEventsApi remoteSource, AnalyticsTracker userStore, OperationScheduler operations) {
        this.remoteSource = remoteSource;
        this.userStore = userStore;
        this.operations = operations;
    }
}
