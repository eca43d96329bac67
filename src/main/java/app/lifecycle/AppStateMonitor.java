package app.lifecycle;

/**
 * Whether the app is active; while it is, AnalyticsTrackerImpl tracks every foreground event
 * without the five-minute gap check.
 */
public final class AppStateMonitor {
    public volatile boolean active;

    public boolean isActive() {
        return active;
    }
}
