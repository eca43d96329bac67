package profile;

/**
 * A type that app.injection.ActivityComponentImpl (profilePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class ProfilePresenter {
}

