/*
 * Syncs the circles the user has joined through the injected use case, but only while userApi
 * reports a user id, and blocks until the sync completes. A missing useCase is logged and the run
 * returns normally. A signed-out user is skipped without error. Both collaborators are transient
 * and are supplied together by setDependencies.
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import java.io.IOException;

import app.wiring.SyncJoinedCirclesUseCase2;

/**
 * Operation to sync the joined circles
 */
public class SyncJoinedCirclesOperation extends Operation {
    private static final String TAG = "SyncJoinedCirclesOperation";

    private transient SyncJoinedCirclesUseCase2 useCase;
    private transient UserRemoteApi userApi;

    @SuppressWarnings("WeakerAccess")
    public static SyncJoinedCirclesOperation create() {
        return new SyncJoinedCirclesOperation();
    }

    @SuppressWarnings("unused")
    public SyncJoinedCirclesOperation() {
    }

    @Override
    public void call() throws Exception {
        if (useCase == null) {
            Ln.e(TAG, "Dependencies not set for SyncJoinedCirclesOperation");
            return;
        }

        if(userLoggedIn()) {
            CollectionUtils.awaitResult(useCase.sync());
        }
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Reruns only while a user id is still present and the error is I/O or backend related.
        // Once the user has signed out, such failures are dropped.
        return userLoggedIn() && (throwable instanceof IOException || throwable instanceof ApiException);
    }

    /**
     * Returns true if the user is logged in.
     *
     * @return true if authenticated user
     */
    private boolean userLoggedIn() {
        return userApi.getUserId().isPresent();
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // All instances are equal and hash to 0, so equality-based collections keep at most one.
        return o instanceof SyncJoinedCirclesOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void setDependencies(SyncJoinedCirclesUseCase2 syncJoinedCirclesUseCase, UserRemoteApi userRemoteApi) {
        useCase = syncJoinedCirclesUseCase;
        userApi = userRemoteApi;
    }
}
