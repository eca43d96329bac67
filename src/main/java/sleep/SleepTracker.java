package sleep;

/**
 * A type that app.injection.ActivityComponentImpl (sleepTrackerProvider) binds; no line of the program calls a member of it yet.
 */
public class SleepTracker {
}

