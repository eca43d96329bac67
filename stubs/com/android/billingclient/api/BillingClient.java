// Stand-in for Play Billing's BillingClient. There is no store here: the client answers as a
// device without Play billing does, so nothing is ever bought and the app stays unpaid.
// acknowledgePurchase, launchBillingFlow, consumeAsync, queryPurchaseHistoryAsync, queryPurchasesAsync
// and querySkuDetailsAsync answer "billing unavailable" (3); the history and the store hold no purchase and
// the store lists no product. Only a test's own call to setPurchases puts purchases in the store:
// queryPurchasesAsync then answers OK with them.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

public abstract class BillingClient {
    public static final int BILLING_UNAVAILABLE = 3;

    private static List<Purchase> purchases = Collections.emptyList();

    /** For tests only: the purchases the store holds (an empty list for none). */
    public static void setPurchases(List<Purchase> held) {
        purchases = held;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onPurchaseAcknowledged(new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        listener.onConsumeResponse(new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."), params.getPurchaseToken());
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."), null);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."), null);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!purchases.isEmpty()) {
            listener.onQueryPurchasesResponse(new BillingResult(0, ""), purchases);
            return;
        }
        listener.onQueryPurchasesResponse(new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."), Collections.emptyList());
    }
}
