package sync;

/**
 * A type that app.injection.ActivityComponentImpl (syncManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class SyncManager {
}

