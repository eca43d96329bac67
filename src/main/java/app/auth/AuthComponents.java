package app.auth;

import co.sylavik.shared.data.source.remote.UserRemoteApi;

/**
 * Groups the auth manager with the remote profile API so both can be passed together.
 */
public final class AuthComponents {
    public final UserAuthManager authManager;
    public final UserRemoteApi profileApi;

    public AuthComponents(UserAuthManager authManager, UserRemoteApi profileApi) {
        this.authManager = authManager;
        this.profileApi = profileApi;
    }
}
