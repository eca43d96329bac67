package events;

/**
 * A type that app.injection.ActivityComponentImpl (eventDispatcherProvider) binds; no line of the program calls a member of it yet.
 */
public class EventDispatcher {
}

