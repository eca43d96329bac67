package user;

/**
 * A type that app.injection.ActivityComponentImpl (userSessionProvider) binds: the session of the
 * signed-in user. MultiplexedCallback's onChanged hands this user's uid to MainActivity.onUserLoaded.
 */
public class UserSession {
    /** The signed-in user; null until someone has signed in. */
    public authcore.AuthUser user;
}
