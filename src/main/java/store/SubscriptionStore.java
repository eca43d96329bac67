package store;

import java.util.HashMap;
import java.util.Map;

import app.billing.PurchaseState;
import app.task.Task2;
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

    /**
     * Which trials of the product and of the one offered in its place were had (the deeplink's
     * product, a tracked purchase), as the store's purchase history tells.
     */
    public Task2<PurchaseState> findProduct(String productId, String secondaryProductId) {
        return trialChecker.trialHandler.loadProducts(productId, secondaryProductId);
    }

    /** Forgets every recorded trial flag (a cancelled subscription is reported). */
    public void clear() {
        trialsByProduct.clear();
    }
}
