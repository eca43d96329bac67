package freshbot;

/**
 * A type that app.injection.ActivityComponentImpl (freshBotPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class FreshBotPresenter {
}

