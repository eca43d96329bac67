package circlefeed;

/**
 * A type that app.injection.ActivityComponentImpl (circlePostPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class CirclePostPresenter {
}

