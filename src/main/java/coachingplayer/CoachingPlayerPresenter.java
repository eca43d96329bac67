package coachingplayer;

/**
 * A type that app.injection.ActivityComponentImpl (coachingPlayerPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class CoachingPlayerPresenter {
}

