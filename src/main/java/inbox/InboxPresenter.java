package inbox;

/**
 * A type that app.injection.ActivityComponentImpl (inboxPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class InboxPresenter {
}

