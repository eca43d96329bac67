package navigation;

/**
 * A type that app.injection.ActivityComponentImpl (screenNavigatorProvider) binds; no line of the program calls a member of it yet.
 */
public class ScreenNavigator {
}

