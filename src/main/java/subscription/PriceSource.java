package subscription;

import purchase.SavePurchaseUseCase;

/**
 * Saves a new store purchase with the backend (PurchaseFlowTask: purchaseStore), and when that
 * first save fails hands the purchase to the operation scheduler to be saved again later
 * (content4.TaskContinuation 6). The component hands it to PurchaseManager
 * (BillingCoordinatorProvider's PriceSource provider).
 */
public final class PriceSource {
    /** The co.sylavik.shared.operation.OperationScheduler a failed save is queued on. */
    public final Object operationScheduler;
    public final SavePurchaseUseCase purchaseStore;

    /** app.factories.ServiceFactory builds it with these values, kept as given. */
    public PriceSource(Object operationScheduler, SavePurchaseUseCase purchaseStore) {
        this.operationScheduler = operationScheduler;
        this.purchaseStore = purchaseStore;
    }
}
