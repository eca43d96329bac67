package habits;

/**
 * A type that app.injection.ActivityComponentImpl (addHabitPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class AddHabitPresenter {
}

