package login;

/**
 * A type that app.injection.ActivityComponentImpl (loginPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class LoginPresenter {
}

