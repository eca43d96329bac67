package app.purchase;

import co.sylavik.shared.operation.OperationScheduler;

/**
 * Saves a purchase with the backend; when the first save fails, the purchase is queued as an
 * operation on operationScheduler (content4.TaskContinuation 6).
 */
public final class TriggerSavePurchaseUseCase {
    public final OperationScheduler operationScheduler;

    public TriggerSavePurchaseUseCase(OperationScheduler operationScheduler) {
        this.operationScheduler = operationScheduler;
    }
}
