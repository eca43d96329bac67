package circleinvites;

/**
 * A type that app.injection.ActivityComponentImpl (circleInvitePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class CircleInvitePresenter {
}

