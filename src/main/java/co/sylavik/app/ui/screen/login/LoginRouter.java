package co.sylavik.app.ui.screen.login;

/**
 * Routes the login screens; Callback hears where the routing ends.
 */
public final class LoginRouter {
    public interface Callback {
    }
}
