package subscription;

import app.billing.PurchaseState;
import app.task.Task2;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import trial.TrialHandler2;

/**
 * A billing service the component hands to PurchaseManager (BillingCoordinatorProvider's TrialChecker
 * provider) and the subscription store asks (OnboardingTask2 2): whether a product's free trial was
 * had, which the store's purchase history tells (TrialHandler2).
 */
public final class TrialChecker {
    public final TrialHandler2 trialHandler;
    /** The last answer per product asked, as the purchase history told it. */
    public final Map<String, Boolean> trialsUsed = new ConcurrentHashMap<>();

    public TrialChecker(TrialHandler2 trialHandler) {
        this.trialHandler = trialHandler;
    }

    /** The product asked as both products of TrialHandler2: NOT_USED unless its history holds it. */
    public final Task2<Boolean> isTrialUsed(String productId) {
        return trialHandler.loadProducts(productId, productId).map(state -> {
            boolean used = state != PurchaseState.NOT_USED;
            trialsUsed.put(productId, used);
            return used;
        });
    }

    /** Re-reads the purchase history for every product asked so far (a purchase was just stored). */
    public final void check() {
        for (String productId : new ArrayList<>(trialsUsed.keySet())) {
            isTrialUsed(productId);
        }
    }
}
