/*
 * Runs a full content sync. setDependencies supplies the use case and the progress forwarder.
 * call() hooks the forwarder in as the use case's callback, then starts syncAll and waits on it.
 * The operation reports SYNC priority and reruns on retryable API errors.
 */
package co.sylavik.shared.operation;

import app.sync3.SyncAllContentUseCase;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

/**
 * Syncs every content type, reporting the progress to the listeners of the event forwarder. All
 * instances are equal, so one such sync waits in the queue at a time.
 */
public class SyncAllContentOperation extends Operation {
    private transient SyncAllContentUseCase syncAllContentUseCase;
    private transient EventForwarder progressForwarder;

    public SyncAllContentOperation() {
    }

    @Override
    public void call() throws Exception {
        // Set on every call and before syncAll starts, so progress reported during this run
        // reaches the forwarder given to setDependencies.
        syncAllContentUseCase.callback = progressForwarder;
        CollectionUtils.awaitResult(syncAllContentUseCase.syncAll());
    }

    @Override
    public Priority getPriority() {
        return Priority.SYNC;
    }

    public void setDependencies(SyncAllContentUseCase syncAllContentUseCase, EventForwarder progressForwarder) {
        this.syncAllContentUseCase = syncAllContentUseCase;
        this.progressForwarder = progressForwarder;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return ApiException.isRetryable(throwable);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SyncAllContentOperation;
    }

    @Override
    public int hashCode() {
        // Every instance returns the class's hash, which keeps hashCode consistent with equals
        // treating any two instances as equal.
        return SyncAllContentOperation.class.hashCode();
    }

    @Override
    public String toString() {
        return "SyncAllContentOperation{}";
    }
}
