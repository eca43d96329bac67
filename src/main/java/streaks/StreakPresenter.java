package streaks;

/**
 * A type that app.injection.ActivityComponentImpl (streakPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class StreakPresenter {
}

