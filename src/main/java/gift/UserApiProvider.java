package gift;

import app.auth.UserAuthManager;

/** Hands the gift use case the signed-in user's auth manager. */
public final class UserApiProvider {
    public final UserAuthManager userApi;

    public UserApiProvider(UserAuthManager userApi) {
        this.userApi = userApi;
    }
}
