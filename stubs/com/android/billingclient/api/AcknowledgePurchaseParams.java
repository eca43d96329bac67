// Stand-in for Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge
// (a, set directly by the app).
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    public String a;

    public String getPurchaseToken() {
        return a;
    }
}
