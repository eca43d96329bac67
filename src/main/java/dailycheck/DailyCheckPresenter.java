package dailycheck;

/**
 * A type that app.injection.ActivityComponentImpl (dailyCheckPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class DailyCheckPresenter {
}

