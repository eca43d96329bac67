package headlines;

/**
 * A type that app.injection.ActivityComponentImpl (headlinePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class HeadlinePresenter {
}

