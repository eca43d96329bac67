// Stand-in for Firebase Auth's AuthResult implementation, under the app's name: a sign-in's user.
package authimpl;

import authcore.AuthUser;
import authcore.SignInResult;

public final class SignInResultImpl implements SignInResult {
    private final UserImpl user;

    public SignInResultImpl(UserImpl user) {
        this.user = user;
    }

    @Override
    public AuthUser getUser() {
        return user;
    }
}
