package factories;

/**
 * A type that app.injection.ActivityComponentImpl (dialogFactory) binds; no line of the program calls a member of it yet.
 */
public class DialogFactory {
}

