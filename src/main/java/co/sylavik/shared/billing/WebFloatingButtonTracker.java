/*
 * Reports shows and clicks of the web floating button. trackingTypeName gives the event name for
 * each kind. trackWebFloatingButton2 first fetches details for the one product involved, then runs
 * a TrackingTask on the default executor with the button title, product ID, source dialog,
 * template and tracking type, so the event is built only after the product fetch completes.
 */
package co.sylavik.shared.billing;

import app.analytics.AnalyticsTracker;
import app.database.StateHelpers;
import app.onboarding.TrackingTask;
import app.purchase.ProductsFetchTracker;
import app.task.Task2;

import co.sylavik.shared.Ln;

import java.util.Collections;

public final class WebFloatingButtonTracker {
    public final PurchaseManager.ProductFetcher planProvider;
    public final ProductsFetchTracker settings;
    public final AnalyticsTracker analytics;
    public final PurchaseManager billingService;

    public WebFloatingButtonTracker(PurchaseManager.ProductFetcher planProvider, ProductsFetchTracker settings, AnalyticsTracker analytics, PurchaseManager billingService) {
        this.planProvider = planProvider;
        this.settings = settings;
        this.analytics = analytics;
        this.billingService = billingService;
    }

    public enum TrackingType {
        CLICK, SHOW
    }

    /**
     * A null trackingType throws a NullPointerException from the switch. The default branch is
     * reached only if a new enum constant is added without a case here.
     */
    public static String trackingTypeName(TrackingType trackingType) {
        switch (trackingType) {
            case CLICK:
                return "Web Floating Button Clicked";
            case SHOW:
                return "Web Floating Button Shown";
            default:
                throw new IllegalStateException("Unhandled trackingType=" + trackingType);
        }
    }

    /**
     * Returns at once; the tracking happens in the continuation after the fetch task finishes.
     */
    public final void trackWebFloatingButton2(TrackingType trackingType, String buttonTitle, String productId, String sourceDialog, String sourceTemplate) {
        try {
            // The fetch is given a list that holds only productId, so the continuation receives
            // details for at most that one product.
            planProvider.fetchProducts(Collections.singletonList(productId))
                    .continueWith(new TrackingTask(this, buttonTitle, productId, sourceDialog, sourceTemplate, trackingType, 1), Task2.DEFAULT_EXECUTOR, null);
        } catch (Exception e) {
            Ln.e("WebFloatingButtonTracker",
                    StateHelpers.concat3("trackWebFloatingButton() error with:" + " productId = [", productId, "]"));
        }
    }
}
