package welcome;

/**
 * A type that app.injection.ActivityComponentImpl (welcomeCirclesPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class WelcomeCirclesPresenter {
}

