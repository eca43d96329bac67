package app.challenge2;

import app.repository.AppComponent;
import app.dravovio.sync.SyncDravoVioUseCase;

/**
 * Holds a data source and a SyncDravoVioUseCase stored under the name analyticsTracker.
 */
public final class ChallengeDependencies {
    public final AppComponent dataSource;
    public final SyncDravoVioUseCase analyticsTracker;

    public ChallengeDependencies(AppComponent dataSource, SyncDravoVioUseCase analyticsTracker) {
        this.dataSource = dataSource;
        this.analyticsTracker = analyticsTracker;
    }
}
