package co.sylavik.shared.data.source.remote.model.functionapi;

/** The request body that links the signed-in user to a web purchase request. */
public class PurchaseRequestIdJson {
    public final String purchaseRequestId;

    public PurchaseRequestIdJson(String purchaseRequestId) {
        this.purchaseRequestId = purchaseRequestId;
    }
}
