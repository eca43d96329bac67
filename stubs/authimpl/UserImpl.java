// Stand-in for Firebase Auth's FirebaseUser implementation, under the app's name: a user with its
// uid, whether it is anonymous, its email and whether the last sign-in made it (newUser).
package authimpl;

import authcore.AuthUser;
import y80.e_2;

public class UserImpl implements AuthUser {
    private final e_2 app;
    private final String uid;
    private final boolean anonymous;
    private final String email;
    public boolean newUser;

    public UserImpl(e_2 app, String uid, boolean anonymous) {
        this(app, uid, anonymous, null);
    }

    public UserImpl(e_2 app, String uid, boolean anonymous, String email) {
        this.app = app;
        this.uid = uid;
        this.anonymous = anonymous;
        this.email = email;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getId() {
        return uid;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }

    /** The address the account was made with; null for an anonymous user. */
    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public e_2 getApp() {
        return app;
    }
}
