/*
 * Builds a new BillingService on each get() call. It reads the inventory, web plan repository and
 * SKU matcher providers once each, in that order, and passes them to the constructor in the same
 * order.
 */
package app.factories;

import app.async.InventoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.purchase.SkuMatcher;

import co.sylavik.shared.billing.BillingService;
import co.sylavik.shared.billing.WebPlanRepository;

public final class BillingFactory implements Factory {

    public final Provider<WebPlanRepository> billingServiceProvider;
    public final Provider<SkuMatcher> subscriptionProvider;
    public final Provider<InventoryManager> sessionProvider;

    /**
     * The parameter order (inventory, web plan, SKU matcher) matches the BillingService arguments
     * in get(), not the field declaration order.
     */
    public BillingFactory(
            Provider<InventoryManager> sessionProvider,
            Provider<WebPlanRepository> billingServiceProvider,
            Provider<SkuMatcher> subscriptionProvider) {
        this.sessionProvider = sessionProvider;
        this.billingServiceProvider = billingServiceProvider;
        this.subscriptionProvider = subscriptionProvider;
    }


    @Override
    public final Object get() {

        InventoryManager sessionProvider = this.sessionProvider.get();

        WebPlanRepository googlebillingServiceProvider = this.billingServiceProvider.get();

        SkuMatcher subscriptionProvider = this.subscriptionProvider.get();

        return new BillingService(sessionProvider, googlebillingServiceProvider, subscriptionProvider);

    }

}
