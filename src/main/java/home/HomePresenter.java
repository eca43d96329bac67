package home;

/**
 * A type that app.injection.ActivityComponentImpl (homePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class HomePresenter {
}

