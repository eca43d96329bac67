// Stand-in for the shipped build's obfuscated name of Play Billing's BillingResult (see
// com.android.billingclient.api.BillingResult).
package a20;

import com.android.billingclient.api.BillingResult;

public class j_2 extends BillingResult {
    public j_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
