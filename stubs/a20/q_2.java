// Stand-in for a shipped-build (obfuscated) listener type of Play Billing: told the result of a
// purchases query and the purchases found (a). It is the obfuscated name of
// com.android.billingclient.api.PurchasesUpdatedListener, so an update arriving under that name is
// handed on to a.
package a20;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public interface q_2 extends PurchasesUpdatedListener {
    void a(j_2 billingResult, List<Purchase> purchases);

    @Override
    default void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        a(billingResult instanceof j_2 ? (j_2) billingResult : new j_2(billingResult.getResponseCode(), billingResult.getDebugMessage()), purchases);
    }
}
