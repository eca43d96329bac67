/*
 * Fills in the locally stored auth UID and user id from the remote user profile for a logged-in
 * user. run reads the login state from the auth manager and checks the stored auth_Uid value. Only
 * when that check passes does it ask the remote API for the profile, and everything after the
 * fetch happens in a continuation on the returned task. With a profile, the UID goes into the user
 * store and the profile id becomes the user id. A faulted task or a null result clears the session
 * cache instead.
 */
package app.migration;

import androidx.compose.ui.platform.b2_2;
import app.auth.UserAuthManager;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import javax.inject.Provider;
import app.storage.UserStorage;
import app.task.Continuation2;
import app.task.Task2;
import app.updates.AppUpdate;

/**
 * Migration task that, for a logged-in user, fetches the user profile and stores
 * its auth UID and user id locally, clearing the session cache if the fetch
 * fails or returns no profile.
 */
public final class AuthUidSyncTask implements AppUpdate {
    public final Provider<UserStorage> userProvider;
    public final Provider<UserAuthManager> subscriptionProvider;
    public final Provider<UserRemoteApi> profileApiProvider;

    public AuthUidSyncTask(
            Provider<UserStorage> userProvider,
            Provider<UserAuthManager> subscriptionProvider,
            Provider<UserRemoteApi> profileApiProvider) {
        this.userProvider = userProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.profileApiProvider = profileApiProvider;
    }

    @Override
    public final void run() throws Exception {
        // Nothing happens for a logged-out user, because the profile is only fetched inside this
        // branch.
        boolean isLoggedIn = subscriptionProvider.get().isLoggedIn();
        if (isLoggedIn) {
            String storedUid = userProvider.get()
                    .store
                    .getString("auth_Uid", "");
            // The fetch is made only when this check on the stored UID passes; otherwise run ends
            // with nothing written.
            if (b2_2.v0(storedUid)) {
                Task2 profileTask = profileApiProvider.get().getUserProfile();
                profileTask.continueWith(new Continuation2() {
                    @Override
                    public final Object continueWith(Task2 task) throws Exception {
                        // State is read from the captured profileTask, not from the task argument
                        // passed to the continuation.
                        Task2 finished = profileTask;
                        boolean faulted = finished.isFaulted();
                        AuthUidSyncTask owner = AuthUidSyncTask.this;
                        // A failed fetch and a null profile take the same path: the session cache
                        // is cleared and no user field is written.
                        if (faulted) {
                            owner.subscriptionProvider.get().clearSessionCache();
                        } else {
                            UserProfile profile = (UserProfile) finished.getResult();
                            if (profile != null) {
                                UserStorage userStorage = owner.userProvider.get();
                                String authUid = profile.getAuthUid();
                                // The UID is written under the same auth_Uid key that run reads at
                                // the top.
                                userStorage.store.putString("auth_Uid", authUid);
                                owner.userProvider.get().setUserId(profile.getId());
                            } else {
                                owner.subscriptionProvider.get().clearSessionCache();
                            }
                        }
                        return null;
                    }
                });
            }
        }
    }
}
