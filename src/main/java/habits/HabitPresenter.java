package habits;

/**
 * A type that app.injection.ActivityComponentImpl (habitPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class HabitPresenter {
}

