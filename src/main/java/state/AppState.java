package state;

/**
 * A type that app.injection.ActivityComponentImpl binds; no line of the program calls a member of it yet.
 */
public class AppState {
}

