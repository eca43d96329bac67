/*
 * Fetches backend events from the remote source of the injected CircleDependencies and hands a
 * successful result to a TaskContinuation3 bound to the same dependencies. call blocks until that
 * chain completes. Every instance equals every other and hashes to 0, since instances carry no
 * data to tell them apart.
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import java.io.IOException;

import app.async.TaskContinuation3;

import circles4.CircleDependencies;

public class RefreshBackendEventsOperation extends Operation {
    private static final String TAG = "RefreshBackendEventsOperation";

    private transient CircleDependencies useCase;

    public RefreshBackendEventsOperation() {
    }

    public static RefreshBackendEventsOperation create() {
        return new RefreshBackendEventsOperation();
    }

    @Override
    public void call() throws Exception {
        CircleDependencies refreshBackendEventsUseCase = this.useCase;
        // Missing dependencies are logged and the operation returns normally instead of throwing,
        // so it is not re-run.
        if (refreshBackendEventsUseCase == null) {
            Ln.e(TAG, "Dependencies not set for RefreshBackendEventsOperation");
            return;
        }

        // onSuccess attaches the continuation for the successful fetch, and awaitResult blocks on
        // the combined task.
        CollectionUtils.awaitResult(
                refreshBackendEventsUseCase.remoteSource.getEvents()
                        .onSuccess(new TaskContinuation3(refreshBackendEventsUseCase, 14)));
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }

    public void setDependencies(CircleDependencies useCase) {
        this.useCase = useCase;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof RefreshBackendEventsOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable t) {
        // Network I/O failures and ApiException both count as re-runnable; any other throwable
        // does not.
        return t instanceof IOException || t instanceof ApiException;
    }
}
