// Stand-in for the shipped build's obfuscated name of Play Billing's AcknowledgePurchaseParams (the
// purchase token in a, set directly); a_3 makes a fresh one, as its builder does.
package a20;

import com.android.billingclient.api.AcknowledgePurchaseParams;

public class a_2 extends AcknowledgePurchaseParams {
    public static a_2 a_3() {
        return new a_2();
    }
}
