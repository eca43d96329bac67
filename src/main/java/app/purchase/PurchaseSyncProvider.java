/*
 * Keeps the user storage and purchase source it is handed in public final fields; the class
 * declares no methods that read them.
 */
package app.purchase;

/**
 * Built by app.factories.PairSwitchProvider with the dependencies it keeps.
 */
public class PurchaseSyncProvider {
    public final app.storage.UserStorage userStorage;
    public final app.billing.PurchaseSource purchaseSource;

    public PurchaseSyncProvider(app.storage.UserStorage userStorage, app.billing.PurchaseSource purchaseSource) {
        this.userStorage = userStorage;
        this.purchaseSource = purchaseSource;
    }
}
