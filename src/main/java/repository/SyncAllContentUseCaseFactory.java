/*
 * Each get call asks both held providers for their instances at that moment and builds a new
 * SyncAllContentUseCase from them, so the use case follows whatever scope those two providers
 * have.
 */
package repository;

import app.sync3.SyncAllContentUseCase;
import app.syncstate.SyncTracker;

import sync.SyncUseCaseCollectionProvider;

/**
 * Provides a SyncAllContentUseCase over the registered synchronizers and the sync tracker.
 */
public final class SyncAllContentUseCaseFactory implements dagger.internal.Provider<SyncAllContentUseCase> {
    public final javax.inject.Provider<SyncUseCaseCollectionProvider> synchronizersProvider;
    public final javax.inject.Provider<SyncTracker> syncTrackerProvider;

    public SyncAllContentUseCaseFactory(javax.inject.Provider<SyncUseCaseCollectionProvider> synchronizersProvider,
            javax.inject.Provider<SyncTracker> syncTrackerProvider) {
        this.synchronizersProvider = synchronizersProvider;
        this.syncTrackerProvider = syncTrackerProvider;
    }

    @Override
    public SyncAllContentUseCase get() {
        // The providers are asked here rather than in the constructor, so neither dependency is
        // created before the use case is first requested.
        return new SyncAllContentUseCase(synchronizersProvider.get(), syncTrackerProvider.get());
    }
}
