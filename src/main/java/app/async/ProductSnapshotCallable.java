/*
 * Builds a ProductSnapshot from the module name and subscription id it was given, optionally
 * adding the latest purchased product from user storage. It stores the snapshot in the payload
 * cache under productId and returns it. Nothing runs until call is invoked, so the storage read
 * reflects that moment.
 */
package app.async;

import app.language.OnboardingState;
import app.storage.UserStorage;

import java.util.concurrent.Callable;

public final class ProductSnapshotCallable implements Callable {
    public final String moduleName;
    public final String subscriptionId;
    public final PurchaseTransformer store;
    public final String productId;
    public final boolean includeLatestPurchase;

    public ProductSnapshotCallable(String moduleName, String subscriptionId, PurchaseTransformer store, String productId, boolean includeLatestPurchase) {
        this.moduleName = moduleName;
        this.subscriptionId = subscriptionId;
        this.store = store;
        this.productId = productId;
        this.includeLatestPurchase = includeLatestPurchase;
    }

    @Override
    public final Object call() {
        ProductSnapshot.Builder builder = new ProductSnapshot.Builder();
        builder.moduleName = moduleName;
        builder.subscriptionId = subscriptionId;
        UserStorage userStorage = store.getUserStorage();
        // Without includeLatestPurchase the currency slot stays null; with it, that slot holds the
        // latest purchased product.
        if (includeLatestPurchase) {
            builder.currency = userStorage.getLatestPurchasedProduct();
        }
        userStorage.getUserId();
        OnboardingState onboardingState = store.getDeviceInfoProvider();
        String onboardingGoal = onboardingState.getOnboardingGoal().orElse(null);
        String onboardingVariant = onboardingState.getOnboardingVariant().orElse(null);
        ProductSnapshot productSnapshot = new ProductSnapshot(builder);
        // The cache entry and the returned value are the same object.
        store.getPayloadCache().put(productId, productSnapshot);
        return productSnapshot;
    }
}
