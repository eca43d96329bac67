/*
 * Sends one analytics event per failed product fetch, tagged with the screen and action and, for
 * billing client errors, their code and name.
 */
package app.purchase;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import co.sylavik.shared.billing.BillingClientException;

/**
 * Reports failed product fetches to analytics.
 */
public final class ProductsFetchTracker {

    public final AnalyticsTracker analytics;

    public ProductsFetchTracker(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    public final void reportFetchFailure(Exception exception, String screen, String action) {
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Screen", screen, "Action", action);
        // Other exception types are reported without Code or Name, and their message is not
        // recorded.
        if (exception instanceof BillingClientException) {
            BillingClientException fetchException = (BillingClientException) exception;
            eventParams.put("Code", fetchException.code);
            eventParams.put("Name", fetchException.name);
        }
        analytics.trackEventWithProperties("Products Fetch Failed", eventParams);
    }
}
