/*
 * Checks whether a logged-in or anonymous user has a backend profile and repairs it when it is
 * missing. call fetches the profile and passes the result to checkProfileResult. A successful
 * fetch means there is nothing to fix, an ApiException with HTTP 401 counts as a missing profile
 * and starts fixAffectedUser, and any other error is rethrown. fixAffectedUser asks
 * userAuthManager to create or update the profile; if that fails, it schedules a sign-out and then
 * runs signOutIfNeeded. The three dependencies are transient and must be set through their setters
 * before call.
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import app.auth.AuthComponents;
import app.auth.UserAuthManager;
import app.functional.GarviDexModel;
import app.task.Task;
import app.task.Task2;

import java.net.HttpURLConnection;

public class UploadProfileToBackendIfMissingOperation extends Operation {
    private static final String TAG = "UploadProfileToBackendIfMissingOperation";

    private transient UserRemoteApi userApi;
    private transient UserAuthManager userAuthManager;
    private transient AuthComponents forceUserSignOutIfNeededUseCase;


    @SuppressWarnings("unused")
    public UploadProfileToBackendIfMissingOperation() {
    }

    public void setForceUserSignOutIfNeededUseCase(AuthComponents forceUserSignOutIfNeededUseCase) {
        this.forceUserSignOutIfNeededUseCase = forceUserSignOutIfNeededUseCase;
    }

    public void setUserAuthManager(UserAuthManager userAuthManager) {
        this.userAuthManager = userAuthManager;
    }

    public void setUserApi(UserRemoteApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public void call() throws Exception {
        // A user who is neither logged in nor anonymous skips the check, and the operation
        // completes without doing anything.
        if (userAuthManager.isLoggedIn() || userAuthManager.isAnonymous()) {
            CollectionUtils.awaitResult(userApi.getUserProfile().continueWithTask(this::checkProfileResult));
        }
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException;
    }

    public Task2 checkProfileResult(Task userProfileTask) throws Exception {
        if(userProfileTask.isFaulted()) {
            Exception e = userProfileTask.getError();
            // For example, an ApiException with statusCode 401 takes the fix branch, while
            // statusCode 500 or a non-API error is rethrown.
            if(isAffectedUser(e)){
                Ln.w(TAG, "User is affected, backend profile is missing. Fixing...");

                return fixAffectedUser();
            } else {
                Ln.w(TAG, e, "Getting user profile failed, operation will be rescheduled");
                // Rethrowing faults the chain; when the error is an ApiException,
                // shouldReRunOnThrowable returns true and the operation can run again.
                throw e;
            }
        } else {
            Ln.i(TAG, "User is NOT affected, discarding operation");
            return Task2.forResult(GarviDexModel.INSTANCE);
        }
    }

    private Task2<GarviDexModel> fixAffectedUser() {
        return updateProfileTask()
                .makeVoid()
                .continueWithTask(task -> {
                    if(task.isFaulted()){
                        Ln.e(TAG, task.getError(), "Failed to fix affected missing profile error, scheduling forced sign out");
                        // The sign-out runs only after schedule succeeds. The update's own fault
                        // is not rethrown, so the operation ends without error unless scheduling
                        // or the sign-out fails.
                        return forceUserSignOutIfNeededUseCase.signOutScheduler.schedule()
                                .onSuccessTask(scheduled -> forceUserSignOutIfNeededUseCase.signOutIfNeeded());
                    }

                    Ln.i(TAG, "User profile uploaded to backend. Issue fixed");
                    return Task2.forResult(GarviDexModel.INSTANCE);
                });
    }

    private Task2<Void> updateProfileTask() {
        return userAuthManager.createOrUpdateUserProfile(null);
    }

    private boolean isAffectedUser(Throwable throwable) {
        return throwable instanceof ApiException
                && ((ApiException) throwable).statusCode == HttpURLConnection.HTTP_UNAUTHORIZED;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    /**
     * The class holds no state, so any two instances are equal and all of them hash to 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UploadProfileToBackendIfMissingOperation)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
