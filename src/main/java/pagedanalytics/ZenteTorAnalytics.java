package pagedanalytics;

/**
 * A type that app.injection.ActivityComponentImpl (analyticsProvider) binds; no line of the program calls a member of it yet.
 */
public class ZenteTorAnalytics {
}

