package habitheadlines;

/**
 * A type that app.injection.ActivityComponentImpl (habitHeadlinePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class HabitHeadlinePresenter {
}

