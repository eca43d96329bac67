// Stand-in for Play Billing's listener of a consume call: the store's answer and the token.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
