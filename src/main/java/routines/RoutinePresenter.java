package routines;

/**
 * A type that app.injection.ActivityComponentImpl (routinePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class RoutinePresenter {
}

