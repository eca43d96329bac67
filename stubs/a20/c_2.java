// Stand-in for the shipped build's obfuscated name of Play Billing's client (see
// com.android.billingclient.api.BillingClient): c launches the purchase flow for an activity and
// a acknowledges a purchase. There is no store here: both answer "billing unavailable" (3), so
// nothing is bought and the app stays unpaid.
package a20;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;

public abstract class c_2 extends BillingClient {
    public j_2 c(Activity activity, i_2 params) {
        return new j_2(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    public void a(a_2 params, AcknowledgePurchaseResponseListener listener) {
        acknowledgePurchase(params, listener);
    }
}
