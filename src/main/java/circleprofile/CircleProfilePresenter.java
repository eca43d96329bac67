package circleprofile;

/**
 * A type that app.injection.ActivityComponentImpl (circleProfilePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class CircleProfilePresenter {
}

