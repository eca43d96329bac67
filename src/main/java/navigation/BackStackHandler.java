package navigation;

/**
 * A type that app.injection.ActivityComponentImpl (backStackHandlerProvider) binds; no line of the program calls a member of it yet.
 */
public class BackStackHandler {
}

