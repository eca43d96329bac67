package circlehome;

/**
 * A type that app.injection.ActivityComponentImpl (circleHomePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class CircleHomePresenter {
}

