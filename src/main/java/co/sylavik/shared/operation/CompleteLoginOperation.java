/*
 * Finishes a login as a queued HIGH priority operation. It waits for createOrUpdateUserProfile
 * with a null argument, then sets the loginInProgress flag in user storage to false. The flag is
 * written only after the wait, so a failed profile call leaves it unchanged, and an ApiException
 * allows a rerun.
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import app.auth.UserAuthManager;

import app.storage.UserStorage;

public class CompleteLoginOperation extends Operation {
    public static final String TAG = "CompleteLoginOperation";

    /**
     * Transient collaborators; they must be set through the setters before call().
     */
    private transient UserAuthManager userAuthManager;
    private transient UserStorage userStorage;

    public CompleteLoginOperation() {

    }

    @Override
    public void call() throws Exception {
        CollectionUtils.awaitResult(userAuthManager.createOrUpdateUserProfile(null));
        userStorage.store.putBoolean("loginInProgress", false);
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException;
    }

    public void setUserAuthManager(UserAuthManager userAuthManager) {
        this.userAuthManager = userAuthManager;
    }

    public void setUserStorage(UserStorage userStorage) {
        this.userStorage = userStorage;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // All instances are equal and hash to 0 because the operation carries no state of its own.
        return o instanceof CompleteLoginOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
