package app.async;

/**
 * Built by app.factories.PairSwitchProvider with the dependencies it keeps.
 */
public class BillingWrapper {
    public final a20.c_2 billingClient;
    public final app.purchase.PurchaseHandler purchaseHandler;

    public BillingWrapper(a20.c_2 billingClient, app.purchase.PurchaseHandler purchaseHandler) {
        this.billingClient = billingClient;
        this.purchaseHandler = purchaseHandler;
    }
}
