package hub;

/**
 * A type that app.injection.ActivityComponentImpl (hubPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class HubPresenter {
}

