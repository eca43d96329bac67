package tracking;

/**
 * A type that app.injection.ActivityComponentImpl (screenLoggerProvider) binds; no line of the program calls a member of it yet.
 */
public class ScreenLogger {
}

