package mood;

/**
 * A type that app.injection.ActivityComponentImpl (moodTrackerProvider) binds; no line of the program calls a member of it yet.
 */
public class MoodTracker {
}

