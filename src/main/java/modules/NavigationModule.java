package modules;

/**
 * A type that app.injection.ActivityComponentImpl (navigationModule) binds; no line of the program calls a member of it yet.
 */
public class NavigationModule {
}

