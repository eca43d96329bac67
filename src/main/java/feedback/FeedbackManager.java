package feedback;

/**
 * A type that app.injection.ActivityComponentImpl (feedbackManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class FeedbackManager {
}

