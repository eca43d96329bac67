package goals;

/**
 * A type that app.injection.ActivityComponentImpl (goalProgressTrackerProvider) binds; no line of the program calls a member of it yet.
 */
public class GoalProgressTracker {
}

