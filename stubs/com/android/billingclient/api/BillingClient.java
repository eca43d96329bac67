// Stand-in for Play Billing's BillingClient. There is no store here: the client answers as a
// device without Play billing does, so nothing is ever bought and the app stays unpaid.
// acknowledgePurchase, launchBillingFlow, consumeAsync, queryPurchaseHistoryAsync, queryPurchasesAsync
// and querySkuDetailsAsync answer "billing unavailable" (3); the history and the store hold no purchase and
// the store lists no product.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.Collections;

public abstract class BillingClient {
    public static final int BILLING_UNAVAILABLE = 3;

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
        listener.onQueryPurchasesResponse(new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."), Collections.emptyList());
    }
}
