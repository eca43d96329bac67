// Stand-in for the Facebook SDK's automatic in-app-purchase logger (the shipped build names it
// PurchaseLogging): started is set once its launch has been queued. No purchase is logged from this
// build.
package iap;

public final class PurchaseLogging {
    public static final PurchaseLogging INSTANCE = new PurchaseLogging();
    public static boolean started;

    private PurchaseLogging() {
    }
}
