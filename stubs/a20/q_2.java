// Stand-in for a shipped-build (obfuscated) listener type of Play Billing: told the result of a
// purchases query and the purchases found (a).
package a20;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface q_2 {
    void a(j_2 billingResult, List<Purchase> purchases);
}
