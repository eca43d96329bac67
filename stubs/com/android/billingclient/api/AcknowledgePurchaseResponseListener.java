// Stand-in for Play Billing's listener of a purchase acknowledgement, under the method name the
// app's listeners implement.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onPurchaseAcknowledged(BillingResult billingResult);
}
