package app.billing.factory;

/**
 * Built by app.factories.MiscProviderFactory with the dependencies it keeps.
 */
public class PurchaseFactory {
    public final app.billing.PurchaseSource purchaseSource;

    public PurchaseFactory(app.billing.PurchaseSource purchaseSource) {
        this.purchaseSource = purchaseSource;
    }
}
