/*
 * Deletes backend events on the server by passing the idsToDelete string to
 * BackendEventsApi.deleteEvents and waiting on the resulting task. Instances are built with
 * create(), and the API must be injected through setDependencies before call().
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.BackendEventsApi;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import java.io.IOException;
import java.util.Objects;

/**
 * This operation triggers backend events deletion from a server
 */
public class DeleteBackendEventsOperation  extends Operation {
    private static final String TAG = "DeleteBackendEventsOperation";
    /**
     * All ids travel as one string, and equals and hashCode compare it as a whole, so operations
     * with the same string are equal.
     */
    private String idsToDelete;

    private transient BackendEventsApi backendEventsApi;

    public static DeleteBackendEventsOperation create(String idsToDelete) {
        DeleteBackendEventsOperation operation = new DeleteBackendEventsOperation();
        operation.idsToDelete = idsToDelete;
        return operation;
    }

    @Override
    public void call() throws Exception {
        // A missing API is only logged, and the run returns without throwing, so no exception
        // reaches shouldReRunOnThrowable.
        if (backendEventsApi == null) {
            Ln.e(TAG, "Dependencies not set for DeleteBackendEventsOperation");
            return;
        }

        CollectionUtils.awaitResult(backendEventsApi.deleteEvents(idsToDelete));
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any IOException or ApiException is re-runnable here, not only those that
        // ApiException.isRetryable accepts.
        return throwable instanceof IOException ||
                throwable instanceof ApiException;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeleteBackendEventsOperation)) return false;
        DeleteBackendEventsOperation that = (DeleteBackendEventsOperation) o;
        return Objects.equals(idsToDelete, that.idsToDelete);
    }

    @Override
    public int hashCode() {
        return idsToDelete != null ? idsToDelete.hashCode() : 0;
    }

    public void setDependencies(BackendEventsApi backendEventsApi) {
        this.backendEventsApi = backendEventsApi;
    }
}
