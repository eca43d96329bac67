package reports;

/**
 * A type that app.injection.ActivityComponentImpl (reportPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class ReportPresenter {
}

