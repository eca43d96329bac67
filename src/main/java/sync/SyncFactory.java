package sync;

/**
 * A type that app.injection.ActivityComponentImpl (syncFactory) binds; no line of the program calls a member of it yet.
 */
public class SyncFactory {
}

