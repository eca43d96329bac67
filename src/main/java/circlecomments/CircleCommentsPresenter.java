package circlecomments;

/**
 * A type that app.injection.ActivityComponentImpl (circleCommentsPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class CircleCommentsPresenter {
}

