package habitedit;

/**
 * A type that app.injection.ActivityComponentImpl (habitEditPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class HabitEditPresenter {
}

