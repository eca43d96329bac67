package billing;

import app.purchase.BillingEnvironment;

/**
 * The billing environment that the app's own store purchases are checked in. The store client
 * gives no sign of a test purchase, so every store purchase counts as a live one.
 */
public final class PurchaseEnvironmentProvider {

    public BillingEnvironment get() {
        return BillingEnvironment.PRODUCTION;
    }
}
