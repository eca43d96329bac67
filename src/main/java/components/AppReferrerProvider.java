package components;

import app.analytics.AnalyticsTracker;

/**
 * Built by app.factories.AppServiceFactory (case 3) from the analytics tracker and a kind (0
 * there); no line of the program calls a member of it yet.
 */
public final class AppReferrerProvider {
    public final AnalyticsTracker analyticsTracker;
    public final int kind;

    public AppReferrerProvider(AnalyticsTracker analyticsTracker, int kind) {
        this.analyticsTracker = analyticsTracker;
        this.kind = kind;
    }
}
