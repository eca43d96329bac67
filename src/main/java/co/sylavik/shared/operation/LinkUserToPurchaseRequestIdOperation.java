/*
 * Wraps one web purchase link as an operation. The request id is kept with the operation and the
 * use case is injected afterwards. call() then links the id through the use case and waits on the
 * result. Failures the API marks retryable ask for a rerun, and the operation always reports HIGH
 * priority.
 */
package co.sylavik.shared.operation;

import app.payweb.linking.LinkUserToPurchaseRequestIdUseCase;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Objects;

/**
 * Links the signed-in user to a web purchase request. Equality and hash depend only on the
 * request id.
 */
public class LinkUserToPurchaseRequestIdOperation extends Operation {
    /**
     * Transient, so it must be set through setLinkAndSavePurchaseUseCase after restore and before
     * call().
     */
    transient LinkUserToPurchaseRequestIdUseCase linkAndSavePurchaseUseCase;
    /**
     * The only state that takes part in equals, hashCode and toString; the no-argument constructor
     * leaves it null.
     */
    String purchaseRequestId;

    public LinkUserToPurchaseRequestIdOperation() {
    }

    public LinkUserToPurchaseRequestIdOperation(String purchaseRequestId) {
        this.purchaseRequestId = purchaseRequestId;
    }

    @Override
    public void call() throws Exception {
        // A null use case makes this line throw a NullPointerException, and anything awaitResult
        // throws propagates out of call().
        CollectionUtils.awaitResult(linkAndSavePurchaseUseCase.link(purchaseRequestId));
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    public void setLinkAndSavePurchaseUseCase(LinkUserToPurchaseRequestIdUseCase linkAndSavePurchaseUseCase) {
        this.linkAndSavePurchaseUseCase = linkAndSavePurchaseUseCase;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable t) {
        return ApiException.isRetryable(t);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinkUserToPurchaseRequestIdOperation)) {
            return false;
        }
        return Objects.equals(purchaseRequestId, ((LinkUserToPurchaseRequestIdOperation) o).purchaseRequestId);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, which matches equals treating two null ids as equal.
        return purchaseRequestId != null ? purchaseRequestId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LinkUserToPurchaseRequestIdOperation{purchaseRequestId='" + purchaseRequestId + "'}";
    }
}
