package app.auth;

import co.sylavik.shared.data.source.remote.UserRemoteApi;

import app.clicks.TaskContinuation;
import app.task.Task2;

/**
 * Groups the auth manager with the remote profile API so both can be passed together.
 */
public final class AuthComponents {
    public final UserAuthManager authManager;
    public final UserRemoteApi profileApi;
    /** Queues the forced sign-out; null when built without one (two-argument form). */
    public final SignOutScheduler signOutScheduler;

    public AuthComponents(UserAuthManager authManager, UserRemoteApi profileApi) {
        this(authManager, profileApi, null);
    }

    public AuthComponents(UserAuthManager authManager, UserRemoteApi profileApi, SignOutScheduler signOutScheduler) {
        this.authManager = authManager;
        this.profileApi = profileApi;
        this.signOutScheduler = signOutScheduler;
    }

    /**
     * Fetches the profile of a logged-in or anonymous user and signs the user out when the
     * backend answers 401 (TaskContinuation 19, as ForceUserSignOutIfNeededOperation runs it).
     */
    public Task2 signOutIfNeeded() {
        return Task2.forResult(null).onSuccessTask(new TaskContinuation(this, 19));
    }
}
