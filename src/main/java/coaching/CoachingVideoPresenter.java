package coaching;

/**
 * A type that app.injection.ActivityComponentImpl (coachingVideoPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class CoachingVideoPresenter {
}

