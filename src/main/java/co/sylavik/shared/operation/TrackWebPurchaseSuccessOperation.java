/*
 * A queued operation that fetches the web subscription for one purchase request and reports it as
 * a tracked purchase under a module name, blocking until the chain ends. The use-case dependency
 * is transient and must be set through setTrackWebPurchaseUseCase before call runs. Only the two
 * string fields make up the operation's state, its equality and its hash. A failure is logged and
 * rethrown, and it leads to a rerun only when it is an ApiException.
 */
package co.sylavik.shared.operation;

import app.payweb.linking.PurchaseLinkConfig;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Objects;

public class TrackWebPurchaseSuccessOperation extends Operation {

    /**
     * Transient, so it is left out when the operation is serialized and must be set again before
     * call.
     */
    private transient PurchaseLinkConfig trackWebPurchaseUseCase;

    String purchaseRequestId;
    String moduleName;

    public TrackWebPurchaseSuccessOperation(String purchaseRequestId, String moduleName) {
        this.purchaseRequestId = purchaseRequestId;
        this.moduleName = moduleName;
    }

    /**
     * No-argument constructor, marked unused, that leaves both fields null until they are filled
     * in some other way.
     */
    @SuppressWarnings("unused")
    public TrackWebPurchaseSuccessOperation(){
    }

    public void setTrackWebPurchaseUseCase(PurchaseLinkConfig trackWebPurchaseUseCase) {
        this.trackWebPurchaseUseCase = trackWebPurchaseUseCase;
    }

    @Override
    public void call() throws Exception {
        // awaitResult waits on the whole chain: fetch the subscription, pass its result and
        // moduleName to trackPurchase, then check for a fault.
        CollectionUtils.awaitResult(
                trackWebPurchaseUseCase.remoteDataSource.getWebSubscription(purchaseRequestId)
                        .continueWithTask(task -> trackWebPurchaseUseCase.trackPurchase(task.getResult(), moduleName))
                        .continueWith(task -> {
                            if (task.isFaulted()) {
                                Ln.e("TrackWebPurchaseSuccessOperation", task.getError(),
                                        "Tracking web purchase failed for purchaseRequestId: %s", purchaseRequestId);
                                // Rethrowing keeps the resulting task faulted instead of letting
                                // it complete with null.
                                throw task.getError();
                            }
                            return null;
                        })
                        .makeVoid());
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Only ApiException leads to a rerun; any other error ends the operation.
        return throwable instanceof ApiException;
    }

    @Override
    public String toString() {
        return "TrackWebPurchaseSuccessOperation{" +
                "purchaseRequestId='" + purchaseRequestId + '\'' +
                ", moduleName='" + moduleName + "'" +
                '}';
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrackWebPurchaseSuccessOperation that = (TrackWebPurchaseSuccessOperation) o;

        // purchaseRequestId is compared with equals directly, while moduleName may be null on
        // either side.
        return purchaseRequestId.equals(that.purchaseRequestId)
                && Objects.equals(moduleName, that.moduleName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(purchaseRequestId, moduleName);
    }
}
