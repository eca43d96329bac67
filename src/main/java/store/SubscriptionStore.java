package store;

import java.util.HashMap;
import java.util.Map;

import subscription.TrialChecker;

/**
 * The subscription store the component hands to PurchaseManager (BillingCoordinatorProvider's
 * coupon provider): whether each product's free trial was used, by product id, as the trial checks
 * record it.
 */
public final class SubscriptionStore {
    public final Map<String, Boolean> trialsByProduct = new HashMap<>();
    /** Asked for a product's trial when no flag is recorded yet (OnboardingTask2 2). */
    public final TrialChecker trialChecker;

    public SubscriptionStore(TrialChecker trialChecker) {
        this.trialChecker = trialChecker;
    }

    /** Forgets every recorded trial flag (a cancelled subscription is reported). */
    public void clear() {
        trialsByProduct.clear();
    }
}
