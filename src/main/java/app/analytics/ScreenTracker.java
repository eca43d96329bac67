package app.analytics;

/**
 * A type that app.services.factory.ServiceFactory uses; no line of the program calls a member of it yet.
 */
public class ScreenTracker {
}
