package insights;

/**
 * A type that app.injection.ActivityComponentImpl (insightsProviderProvider) binds; no line of the program calls a member of it yet.
 */
public class InsightsProvider {
}

