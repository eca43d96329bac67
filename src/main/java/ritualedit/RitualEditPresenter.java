package ritualedit;

/**
 * A type that app.injection.ActivityComponentImpl (ritualEditPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class RitualEditPresenter {
}

