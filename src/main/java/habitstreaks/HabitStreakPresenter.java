package habitstreaks;

/**
 * A type that app.injection.ActivityComponentImpl (habitStreakPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class HabitStreakPresenter {
}

