package app.sync3;

import sync.SyncUseCaseCollectionProvider;

import co.sylavik.shared.operation.OperationScheduler;

/**
 * Schedules a content update for each content source handed to it: one ContentUpdateOperation per
 * source id, queued on operationManager (app.android.DispatchConsumer 13, as
 * DravoVioSyncScheduler does for skill syncs).
 */
public final class ContentUpdateSyncScheduler {
    public final OperationScheduler operationManager;
    /** The content sources to update (cyvonia.ActionDispatcher 8 hands each one on). */
    public final SyncUseCaseCollectionProvider updates;

    public ContentUpdateSyncScheduler(OperationScheduler operationManager, SyncUseCaseCollectionProvider updates) {
        this.operationManager = operationManager;
        this.updates = updates;
    }
}
