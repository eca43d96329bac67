package ritualhistory;

/**
 * A type that app.injection.ActivityComponentImpl (ritualHistoryPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class RitualHistoryPresenter {
}

