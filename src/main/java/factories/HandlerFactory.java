package factories;

/**
 * A type that app.injection.ActivityComponentImpl (handlerFactory) binds; no line of the program calls a member of it yet.
 */
public class HandlerFactory {
}

