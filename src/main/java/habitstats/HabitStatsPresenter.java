package habitstats;

/**
 * A type that app.injection.ActivityComponentImpl (habitStatsPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class HabitStatsPresenter {
}

