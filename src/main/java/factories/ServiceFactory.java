package factories;

/**
 * A type that app.injection.ActivityComponentImpl (serviceFactory) binds; no line of the program calls a member of it yet.
 */
public class ServiceFactory {
}

