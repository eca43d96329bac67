package audience;

/**
 * A type that app.injection.ActivityComponentImpl (audienceTrackerProvider) binds; no line of the program calls a member of it yet.
 */
public class AudienceTracker {
}

