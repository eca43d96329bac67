package challengelive;

/**
 * A type that app.injection.ActivityComponentImpl (challengeLivePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class ChallengeLivePresenter {
}

