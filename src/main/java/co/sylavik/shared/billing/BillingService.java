package co.sylavik.shared.billing;

import app.async.InventoryManager;
import app.purchase.SkuMatcher;

/**
 * The billing service over the store's inventory, the web plans and the SKU matcher that tells web
 * SKUs from store ones. app.factories.BillingFactory builds it; no line of the program calls a member
 * of it yet.
 */
public final class BillingService {
    public final InventoryManager inventoryManager;
    public final WebPlanRepository webPlanRepository;
    public final SkuMatcher skuMatcher;

    public BillingService(InventoryManager inventoryManager, WebPlanRepository webPlanRepository, SkuMatcher skuMatcher) {
        this.inventoryManager = inventoryManager;
        this.webPlanRepository = webPlanRepository;
        this.skuMatcher = skuMatcher;
    }
}
