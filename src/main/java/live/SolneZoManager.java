package live;

/**
 * A type that app.injection.ActivityComponentImpl (solneZoManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class SolneZoManager {
}

