package app.challenge2;

import app.content4.DispatchTask;
import app.repository.AppComponent;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.task.Task2;
import co.sylavik.shared.data.Dravovio;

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

    /**
     * Downloads the track from the backend and stores it, then reads it back (DispatchTask 26); fails when the
     * backend can't give it (no such track, or the backend is unreachable).
     */
    public final Task2<Dravovio> findById(String dravoVioId) {
        return analyticsTracker.syncIfOutdated(dravoVioId).onSuccess(new DispatchTask(26, this, dravoVioId));
    }
}
