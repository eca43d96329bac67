package app.products;

import co.sylavik.shared.billing.PurchaseManager;

import store.SubscriptionStore;

/**
 * Looks the products of a sphere page up (DeeplinkProductsHandler 1): the subscription store
 * answers which trials of a product pair were used, the purchase manager maps aliases to ids.
 */
public final class ProductLookup {
    public final SubscriptionStore subscriptionStore;
    public final PurchaseManager purchaseManager;

    public ProductLookup(SubscriptionStore subscriptionStore, PurchaseManager purchaseManager) {
        this.subscriptionStore = subscriptionStore;
        this.purchaseManager = purchaseManager;
    }
}
