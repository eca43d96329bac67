package repository;

import app.sync3.SyncAllContentUseCase;
import app.syncstate.SyncTracker;

import sync.SyncUseCaseCollectionProvider;

/**
 * Provides a SyncAllContentUseCase over the registered synchronizers and the sync tracker.
 */
public final class SyncAllContentUseCaseFactory implements pd0.d_2<SyncAllContentUseCase> {
    public final je0.a_2<SyncUseCaseCollectionProvider> synchronizersProvider;
    public final je0.a_2<SyncTracker> syncTrackerProvider;

    public SyncAllContentUseCaseFactory(je0.a_2<SyncUseCaseCollectionProvider> synchronizersProvider,
            je0.a_2<SyncTracker> syncTrackerProvider) {
        this.synchronizersProvider = synchronizersProvider;
        this.syncTrackerProvider = syncTrackerProvider;
    }

    @Override
    public SyncAllContentUseCase get() {
        return new SyncAllContentUseCase(synchronizersProvider.get(), syncTrackerProvider.get());
    }
}
