package social;

/**
 * A type that app.injection.ActivityComponentImpl (socialShareTrackerProvider) binds; no line of the program calls a member of it yet.
 */
public class SocialShareTracker {
}

