package ritualsummary;

/**
 * A type that app.injection.ActivityComponentImpl (ritualSummaryPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class RitualSummaryPresenter {
}

