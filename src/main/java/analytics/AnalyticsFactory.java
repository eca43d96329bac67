package analytics;

/**
 * A type that app.injection.ActivityComponentImpl (analyticsFactory, analyticsFactory2) binds; no line of the program calls a member of it yet.
 */
public class AnalyticsFactory {
}

