package store;

import java.util.HashMap;
import java.util.Map;

/**
 * The subscription store the component hands to PurchaseManager (BillingCoordinatorProvider's
 * coupon provider): whether each product's free trial was used, by product id, as the trial checks
 * record it.
 */
public final class SubscriptionStore {
    public final Map<String, Boolean> trialsByProduct = new HashMap<>();

    /** Forgets every recorded trial flag (a cancelled subscription is reported). */
    public void clear() {
        trialsByProduct.clear();
    }
}
