package stats;

/**
 * A type that app.injection.ActivityComponentImpl (statsPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class StatsPresenter {
}

