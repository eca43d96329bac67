package routines;

/**
 * A type that app.injection.ActivityComponentImpl (routineSyncManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class RoutineSyncManager {
}

