/*
 * Sends one analytics event, under the given event name, with properties built from the purchase,
 * its product type and its billing environment. All inputs are fixed at construction. The Optional
 * passed to accept is, when present, handed with the billing manager and the params to an
 * ActionConsumer2 before the event is tracked.
 */
package app.purchase;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.functional.Callback;
import app.ui.today.ActionConsumer2;
import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.billing.PurchaseManager;

import java.util.Optional;

public final class PurchaseAnalyticsTracker implements Callback {
    public final PurchaseManager billing;
    public final Purchase purchase;
    public final BillingEnvironment environment;
    public final boolean returning;
    public final String eventName;

    public PurchaseAnalyticsTracker(PurchaseManager billing, Purchase purchase, BillingEnvironment environment, boolean returning, String eventName) {
        this.billing = billing;
        this.purchase = purchase;
        this.environment = environment;
        this.returning = returning;
        this.eventName = eventName;
    }

    @Override
    public void accept(Object obj) {
        Optional optional = (Optional) obj;
        Object defaults = AnalyticsEvent.EventParams.DEFAULTS;
        String sku = purchase.getSku();
        String type;
        if (sku == null) {
            type = null;
        } else {
            SubscriptionBillingApi productConfig = billing.productConfig;
            // The checks run in this order and the first match wins, so a sku reported as both
            // weekly and yearly is labeled WEEKLY. A sku matching none is UNKNOWN, and a null sku
            // leaves Type null.
            type = productConfig.isWeeklySku(sku) ? "WEEKLY"
                    : productConfig.isMonthlySku(sku) ? "MONTHLY"
                    : productConfig.isSemesterSku(sku) ? "SEMESTER"
                    : productConfig.isQuarterlySku(sku) ? "QUARTERLY"
                    : productConfig.isYearlySku(sku) ? "YEARLY"
                    : productConfig.isLifetimeSku(sku) ? "LIFETIME"
                    : productConfig.isOneTimeSku(sku) ? "ONE_TIME" : "UNKNOWN";
        }
        // The mapping rests on enum declaration order: the first constant means Production, the
        // second means Sandbox, and any further constant throws. Reordering or extending
        // BillingEnvironment therefore changes or breaks this.
        int ordinal = environment.ordinal();
        String category;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalStateException("Unhandled environment=" + environment);
            }
            category = "Sandbox";
        } else {
            category = "Production";
        }
        // Entries alternate key and value, and these eleven keys are passed on every call whatever
        // their values.
        AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams(new Object[] {
                "Id", purchase.getSku(),
                "Value", purchase.getPrice(),
                "Currency", purchase.getCurrency(),
                "Type", type,
                "Name", purchase.getOrderId(),
                "Category", category,
                "IsTrial", purchase.isTrial(),
                "TrialDuration", purchase.getTrialPeriodDuration(),
                "Origin", purchase.getPaymentGateway(),
                "Returning", returning,
                "WebAccountCode", purchase.getWebAccountCode()});
        // Each of the next four keys is added only when b2_2.v0 returns false for its value, and
        // each getter is read twice.
        if (!b2_2.v0(purchase.getFromSku())) {
            params.put("ParentId", purchase.getFromSku());
        }
        if (!b2_2.v0(purchase.getModuleName())) {
            params.put("Source", purchase.getModuleName());
        }
        if (!b2_2.v0(purchase.getUrl())) {
            params.put("SourceContent", purchase.getUrl());
        }
        if (!b2_2.v0(purchase.getCountry())) {
            params.put("Code", purchase.getCountry());
        }
        optional.ifPresent(new ActionConsumer2(2, billing, params));
        billing.analytics.trackEventWithProperties(eventName, params);
    }
}
