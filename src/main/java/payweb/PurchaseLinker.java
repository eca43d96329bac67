/*
 * Holds the purchase restore manager and the backend functions API as public final fields; the
 * constructor stores both references as given and does no other work.
 */
package payweb;

/**
 * Built by app.factories.DataProviderFactory2 with the dependencies it keeps.
 */
public class PurchaseLinker {
    public final app.async.PurchaseRestoreManager purchaseRestoreManager;
    public final co.sylavik.shared.data.source.remote.BackendFunctionsApi backendFunctionsApi;

    public PurchaseLinker(app.async.PurchaseRestoreManager purchaseRestoreManager, co.sylavik.shared.data.source.remote.BackendFunctionsApi backendFunctionsApi) {
        this.purchaseRestoreManager = purchaseRestoreManager;
        this.backendFunctionsApi = backendFunctionsApi;
    }
}
