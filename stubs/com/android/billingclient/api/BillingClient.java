// Stand-in for Play Billing's BillingClient. There is no store here: the client answers as a
// device without Play billing does, so nothing is ever bought and the app stays unpaid.
// acknowledgePurchase answers "billing unavailable" (3).
package com.android.billingclient.api;

public abstract class BillingClient {
    public static final int BILLING_UNAVAILABLE = 3;

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onPurchaseAcknowledged(new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."));
    }
}
