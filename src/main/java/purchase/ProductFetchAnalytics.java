package purchase;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

/**
 * Reports how a purchase flow started from a module ended: one event for a completed purchase and
 * one for a failed one, each naming the product, the module and, when known, where the user came
 * from.
 */
public final class ProductFetchAnalytics {
    private final AnalyticsTracker analyticsTracker;

    public ProductFetchAnalytics(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    public void trackSuccessPurchase(String productId, String moduleName, String source) {
        analyticsTracker.trackEventWithProperties("Purchase Flow Success", params(productId, moduleName, source));
    }

    public void trackErrorPurchase(String productId, String moduleName, String source) {
        analyticsTracker.trackEventWithProperties("Purchase Flow Error", params(productId, moduleName, source));
    }

    private static AnalyticsEvent.EventParams params(String productId, String moduleName, String source) {
        AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("ProductId", productId, "Source", moduleName);
        if (source != null) {
            params.put("SourceContent", source);
        }
        return params;
    }
}
