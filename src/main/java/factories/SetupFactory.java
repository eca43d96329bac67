package factories;

/**
 * A type that app.injection.ActivityComponentImpl (setupFactory) binds; no line of the program calls a member of it yet.
 */
public class SetupFactory {
}

