package deeplinkrouting;

/**
 * A type that app.injection.ActivityComponentImpl (deeplinkRouterProvider) binds; no line of the program calls a member of it yet.
 */
public class DeeplinkRouter {
}

