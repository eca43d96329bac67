package app.dailycheck;

/**
 * A type that app.injection.ActivityComponentImpl (deepLinkRouterProvider) binds; no line of the program calls a member of it yet.
 */
public class DeepLinkRouter {
}

