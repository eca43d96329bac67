package modules;

/**
 * A type that app.injection.ActivityComponentImpl (presenterModule) binds; no line of the program calls a member of it yet.
 */
public class PresenterModule {
}

