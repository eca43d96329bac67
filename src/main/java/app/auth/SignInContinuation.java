/*
 * Runs one step of sign-in chosen by caseId: recording a successful anonymous sign-in, fetching
 * the upload URL, or reading the result of pushing a user profile. Case 0 expects a successful
 * task holding SignInData. The profile case tolerates exactly one kind of failure.
 */
package app.auth;

import app.functional.GarviDexModel;
import app.storage.UserStorage;
import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.source.remote.ApiException;

public final class SignInContinuation implements Continuation2 {
    public final int caseId;
    public final UserAuthManager userAuthManager;

    public SignInContinuation(UserAuthManager userAuthManager, int caseId) {
        this.caseId = caseId;
        this.userAuthManager = userAuthManager;
    }

    @Override
    public final Object continueWith(Task2 task2) throws Exception {
        UserAuthManager userAuthManager = this.userAuthManager;
        switch (caseId) {
            case 0: {
                // Stores the signed-in id as auth_Uid and sets anonSignUpInProgress to true;
                // SignOutContinuation case 0 sets it back to false after a successful task.
                String id = ((AuthProvider.SignInData) task2.getResult()).id;
                UserStorage userStorage = userAuthManager.userSession;
                userStorage.store.putString("auth_Uid", id);
                userStorage.store.putBoolean("anonSignUpInProgress", true);
                Ln.d("UserAuthManager", "Performing anonymous Sign In succeeded", new Object[0]);
                return GarviDexModel.INSTANCE;
            }
            case 1:
                // Ignores task2 and starts fetchUploadUrl with false.
                return userAuthManager.fetchUploadUrl(false);
            default: {
                UserProfile userProfile = null;
                if (task2.isFaulted()) {
                    Exception error = task2.getError();
                    // A 401 API error is absorbed: the warning is logged and null is returned in
                    // place of a profile. Any other error, including non-API ones, is rethrown.
                    if (!(error instanceof ApiException) || ((ApiException) error).statusCode != 401) {
                        throw task2.getError();
                    }
                    Ln.w("UserAuthManager", "pushing missing user profile has failed, this means the authId in the app and on backend probably got out of sync. Ignoring current account and signing in with the target one", new Object[0]);
                } else {
                    userProfile = (UserProfile) task2.getResult();
                }
                return userProfile;
            }
        }
    }
}
