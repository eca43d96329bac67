package factories;

/**
 * A type that app.injection.ActivityComponentImpl (presenterFactory, presenterFactory2) binds; no line of the program calls a member of it yet.
 */
public class PresenterFactory {
}

