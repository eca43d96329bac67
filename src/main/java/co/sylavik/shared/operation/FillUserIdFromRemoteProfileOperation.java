/*
 * Fetches the remote user profile and, when its id differs from the stored user id, stores the
 * remote id, refreshes the session and identifies the user for analytics. call() does this only
 * for a logged-in user and only on attempts below 15. It waits on the task chain built by
 * setUserIdFromRemoteProfile, whose onSuccess step is handleRemoteProfile. All instances are
 * equal.
 */
package co.sylavik.shared.operation;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import app.analytics.AnalyticsEvent;

import app.auth.UserAuthManager;

import app.storage.UserStorage;

import app.task.Task;
import app.task.Task2;

public class FillUserIdFromRemoteProfileOperation extends Operation {

    private transient UserRemoteApi userApi;
    private transient UserStorage userStorage;
    private transient UserAuthManager userAuthManager;

    private Task2<Void> setUserIdFromRemoteProfile() {
        return userApi.getUserProfile()
                .onSuccess(this::handleRemoteProfile);
    }

    public Void handleRemoteProfile(Task<UserProfile> task) throws Exception {
        final UserProfile userProfile = task.getResult();
        if (userProfile != null) {
            String remoteUuid = userProfile.getId();
            if (b2_2.t0(remoteUuid)) {
                // An id equal to the stored one changes nothing, so repeated runs do no extra
                // session refresh.
                if (!remoteUuid.equals(userStorage.getUserId())) {
                    // The new id is stored before refreshSession and identify run.
                    userStorage.setUserId(remoteUuid);
                    userApi.refreshSession();
                    AnalyticsEvent.identify();
                }
            }
        }
        // Returns null because the continuation is typed Void.
        return null;
    }

    @Override
    public void call() throws Exception {
        // Example: on attempt number 15 or later the body is skipped and call() returns normally,
        // so no exception is left to trigger another rerun.
        if (userAuthManager.isLoggedIn() && getAttemptNumber() < 15){
            CollectionUtils.awaitResult(setUserIdFromRemoteProfile());
        }
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return ApiException.isRetryable(throwable);
    }

    @Override
    public String toString() {
        return "FillUserIdFromRemoteProfileOperation{}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof FillUserIdFromRemoteProfileOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void setUserApi(UserRemoteApi userApi) {
        this.userApi = userApi;
    }

    public void setUserAuthManager(UserAuthManager userAuthManager) {
        this.userAuthManager = userAuthManager;
    }

    public void setUserStorage(UserStorage userStorage) {
        this.userStorage = userStorage;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
