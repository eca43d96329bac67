package circles;

/**
 * A type that app.injection.ActivityComponentImpl (pickCirclesPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class PickCirclesPresenter {
}

