/*
 * Finishes an anonymous sign-up task (case 0) or, for any other caseId, loads the user profile
 * from the remote source without looking at the prior task.
 */
package app.auth;

import app.task.Continuation2;
import app.task.Task2;

public final class SignOutContinuation implements Continuation2 {

    public final int caseId;
    public final UserAuthManager userAuthManager;

    public SignOutContinuation(UserAuthManager userAuthManager, int caseId) {
        this.caseId = caseId;
        this.userAuthManager = userAuthManager;
    }

    @Override
    public final Object continueWith(Task2 task2) throws Exception {
        UserAuthManager userAuthManager = this.userAuthManager;
        switch (caseId) {
            case 0: {
                // The in-progress mark is cleared only on success, so a failed sign-up leaves it
                // set. anonSignUpRunning is reset in both cases, before any failure is rethrown.
                if (!task2.isFaulted()) {
                    userAuthManager.userSession.store.putBoolean("anonSignUpInProgress", false);
                }
                userAuthManager.anonSignUpRunning.set(false);
                if (task2.isFaulted()) {
                    throw task2.getError();
                }
                return null;
            }
            default:
                return userAuthManager.userRemoteDataSource.getUserProfile();
        }
    }
}
