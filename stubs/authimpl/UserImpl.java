// Stand-in for Firebase Auth's FirebaseUser implementation, under the app's name: a user with its
// uid, whether it is anonymous and whether the last sign-in made it (newUser). No one signs in here
// (see FirebaseAuth), so none is made.
package authimpl;

import authcore.AuthUser;
import y80.e_2;

public class UserImpl implements AuthUser {
    private final e_2 app;
    private final String uid;
    private final boolean anonymous;
    public boolean newUser;

    public UserImpl(e_2 app, String uid, boolean anonymous) {
        this.app = app;
        this.uid = uid;
        this.anonymous = anonymous;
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

    /** A user made here signs in with no address. */
    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public e_2 getApp() {
        return app;
    }
}
