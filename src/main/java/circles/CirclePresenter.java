package circles;

/**
 * A type that app.injection.ActivityComponentImpl (circlePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class CirclePresenter {
}

