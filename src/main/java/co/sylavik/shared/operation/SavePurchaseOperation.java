/*
 * Saves one Purchase through the injected SavePurchaseUseCase at HIGH priority and blocks until
 * the save finishes. Equality and hashing rest on the purchase alone, so two operations for equal
 * purchases compare equal. Only an ApiException is treated as re-runnable.
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Objects;

import purchase.SavePurchaseUseCase;

public class SavePurchaseOperation extends Operation {
    /**
     * Transient, so it is not part of Java serialization and must be set again on a restored
     * instance. Both fields are package-private, not private.
     */
    transient SavePurchaseUseCase savePurchaseUseCase;
    Purchase purchase;
    public SavePurchaseOperation() {
    }

    public SavePurchaseOperation(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public void call() throws Exception {
        // A failed save task is rethrown by awaitResult, and that exception is what
        // shouldReRunOnThrowable then judges.
        CollectionUtils.awaitResult(savePurchaseUseCase.execute(purchase));
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    public void setSavePurchaseUseCase(SavePurchaseUseCase savePurchaseUseCase) {
        this.savePurchaseUseCase = savePurchaseUseCase;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SavePurchaseOperation)) {
            return false;
        }

        SavePurchaseOperation that = (SavePurchaseOperation) o;

        return Objects.equals(purchase, that.purchase);

    }

    @Override
    public int hashCode() {
        return purchase != null ? purchase.hashCode() : 0;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable t) {
        return t instanceof ApiException;
    }

    @Override
    public String toString() {
        return "SavePurchaseOperation{" +
                "purchase=" + purchase +
                '}';
    }
}
