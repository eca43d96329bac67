package app.sync3;

import co.sylavik.shared.operation.OperationScheduler;

/**
 * Schedules a content update for each content source handed to it: one ContentUpdateOperation per
 * source id, queued on operationManager (app.android.DispatchConsumer 13, as
 * DravoVioSyncScheduler does for skill syncs).
 */
public final class ContentUpdateSyncScheduler {
    public final OperationScheduler operationManager;

    public ContentUpdateSyncScheduler(OperationScheduler operationManager) {
        this.operationManager = operationManager;
    }
}
