package navigation;

/**
 * A type that app.injection.ActivityComponentImpl (navigationFactory, navigationFactory2) binds; no line of the program calls a member of it yet.
 */
public class NavigationFactory {
}

