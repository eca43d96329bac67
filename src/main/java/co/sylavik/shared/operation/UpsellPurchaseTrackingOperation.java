/*
 * Fetches the upsell purchases recorded for one session and reports each one to analytics under
 * the module name. create builds an instance from a session id and a module name. The two
 * transient dependencies come in through setDependencies and must be set before call. A null
 * response or an empty purchase list is logged and ends the run without error; otherwise each
 * purchase is tracked in list order. Only ApiException leads to a rerun.
 */
package co.sylavik.shared.operation;

import app.analytics.AnalyticsTracker;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.data.source.remote.model.functionapi.PurchasesJson;
import co.sylavik.shared.data.source.remote.model.functionapi.UpsellPurchaseJson;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Objects;

/**
 * Tracks the upsell purchases that the backend returns for a session.
 * Data from backend if it's empty, there is nothing to track.
 */
public class UpsellPurchaseTrackingOperation extends Operation {

    private static final String TAG = "UpsellPurchaseTrackingOperation";

    /**
     * sessionId and moduleName are the operation's only state: they drive the request, toString,
     * equals and hashCode, and either may be null.
     */
    private String sessionId;
    private String moduleName;

    private transient BackendFunctionsApi functionApi;
    private transient AnalyticsTracker abstractedAnalytics;

    @SuppressWarnings({"unused", "WeakerAccess"})
    public UpsellPurchaseTrackingOperation() {
    }

    /**
     * Static factory over the private two-argument constructor; the public no-argument constructor
     * leaves both fields null.
     */
    public static UpsellPurchaseTrackingOperation create(String sessionId, String moduleName) {
        return new UpsellPurchaseTrackingOperation(sessionId, moduleName);
    }

    private UpsellPurchaseTrackingOperation(String sessionId, String moduleName) {
        this.sessionId = sessionId;
        this.moduleName = moduleName;
    }

    public void setDependencies(BackendFunctionsApi functionApi, AnalyticsTracker abstractedAnalytics) {
        this.functionApi = functionApi;
        this.abstractedAnalytics = abstractedAnalytics;
    }

    @Override
    public void call() throws Exception {
        trackUpsellPurchaseIfNeeded();
    }

    private void trackUpsellPurchaseIfNeeded()
            throws Exception {
        // awaitResult blocks until the upsell request task ends.
        PurchasesJson response = CollectionUtils.awaitResult(functionApi.getUpsellPurchaseData(sessionId));
        if(response == null || response.getPurchases().isEmpty()){
            Ln.i(TAG, "No upsell data to track for sessionId: %s", sessionId);
            return;
        }

        // An exception from trackPurchase stops the loop, so later purchases in the list are not
        // tracked in that run.
        response.getPurchases().stream()
                .forEach(this::trackPurchase);
    }

    public void trackPurchase(UpsellPurchaseJson upsell) {
        abstractedAnalytics.trackPurchaseSuccess(upsell, moduleName);
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException;
    }

    @Override
    public String toString() {
        return "UpsellPurchaseTrackingOperation{" +
                "sessionId='" + sessionId + '\'' +
                ", moduleName='" + moduleName + "'" +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpsellPurchaseTrackingOperation)) return false;

        UpsellPurchaseTrackingOperation that = (UpsellPurchaseTrackingOperation) o;

        if (!Objects.equals(sessionId, that.sessionId)) return false;
        return Objects.equals(moduleName, that.moduleName);
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(sessionId) + hash(moduleName), with a null field counting as 0; for
        // example, both fields null gives 0.
        int result = sessionId != null ? sessionId.hashCode() : 0;
        result = 31 * result + (moduleName != null ? moduleName.hashCode() : 0);
        return result;
    }

}
