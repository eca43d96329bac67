package habitrepetition;

/**
 * A type that app.injection.ActivityComponentImpl (habitRepetitionPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class HabitRepetitionPresenter {
}

