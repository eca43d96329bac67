package premium;

import app.analytics.AnalyticsTracker;
import co.sylavik.shared.config.Feature;
import scheduling.BackgroundScheduler;
import session.SessionManager;

/**
 * Built by app.factories.ServiceFactory2 (case 22) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class PremiumOfferChecker {
    public final Feature feature;
    public final BackgroundScheduler backgroundScheduler;
    public final AnalyticsTracker analyticsTracker;
    public final SessionManager sessionManager;

    public PremiumOfferChecker(Feature feature, BackgroundScheduler backgroundScheduler, AnalyticsTracker analyticsTracker, SessionManager sessionManager) {
        this.feature = feature;
        this.backgroundScheduler = backgroundScheduler;
        this.analyticsTracker = analyticsTracker;
        this.sessionManager = sessionManager;
    }
}
