/*
 * A queued operation that runs a forced training content sync and blocks until it finishes. A
 * failed run is repeated when ApiException.isRetryable accepts the error. It carries no state of
 * its own, so every instance equals every other and all of them hash to 0.
 */
package co.sylavik.shared.operation;

import app.sync.SyncMode;
import app.training2.TrainingSyncTask;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

/**
 * This operation runs explicit content synchronization
 */
public class TrainingForceFetchOperation extends Operation {

    public TrainingForceFetchOperation() {
    }

    /**
     * Transient and set through setContentSynchronizer; call needs it set first.
     */
    private transient TrainingSyncTask trainingContentSynchronizer;

    public void setContentSynchronizer(TrainingSyncTask trainingContentSynchronizer) {
        this.trainingContentSynchronizer = trainingContentSynchronizer;
    }

    @Override
    public void call() throws Exception {
        // awaitResult blocks until the FORCE_UPDATE sync task ends.
        CollectionUtils.awaitResult(trainingContentSynchronizer.sync(SyncMode.FORCE_UPDATE));
    }

    @Override
    public Priority getPriority() {
        return Priority.SYNC;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return ApiException.isRetryable(throwable);
    }

    @Override
    public String toString() {
        return "TrainingForceFetchOperation{}";
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof TrainingForceFetchOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
