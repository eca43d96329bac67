package co.sylavik.shared.data.source.remote.auth;

/** The failure of a request that needs a signed-in user when nobody is signed in. */
public class UserNotLoggedInException extends Exception {
    public UserNotLoggedInException() {
        super("User is not logged in");
    }
}
