/*
 * Holds one AnalyticsTracker as its source and has no behaviour of its own.
 */
package app.streak3;

import app.analytics.AnalyticsTracker;

public final class StreakSourceHolder {
    public final AnalyticsTracker source;

    public StreakSourceHolder(AnalyticsTracker analyticsTracker) {
        this.source = analyticsTracker;
    }
}
