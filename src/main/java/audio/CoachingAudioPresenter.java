package audio;

/**
 * A type that app.injection.ActivityComponentImpl (coachingAudioPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class CoachingAudioPresenter {
}

