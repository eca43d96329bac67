package cover;

/**
 * A type that app.injection.ActivityComponentImpl (coverPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class CoverPresenter {
}

