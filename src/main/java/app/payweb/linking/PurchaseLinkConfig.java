package app.payweb.linking;

import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.data.source.remote.model.functionapi.WebSubscription;

import app.purchase.BillingEnvironment;
import app.task.Task2;

import app.async.PurchaseRestoreManager;
import subscription.restore.AbstractPurchaseRestoreManager;

/**
 * The constructor accepts only PurchaseRestoreManager, while the field exposes the abstract
 * restore manager type.
 */
public final class PurchaseLinkConfig {
    public final AbstractPurchaseRestoreManager<?> requestHandler;
    public final BackendFunctionsApi remoteDataSource;

    public PurchaseLinkConfig(PurchaseRestoreManager requestHandler, BackendFunctionsApi remoteDataSource) {
        this.requestHandler = requestHandler;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * Reports a web purchase (TrackWebPurchaseSuccessOperation): the web subscription, as the
     * purchase it stands for from moduleName, is tracked as a purchase success in its billing
     * environment. Nothing is granted here. Without a web subscription (the backend has none for
     * the request) nothing is tracked, as the link step ends on a missing one (DispatchTask 19).
     */
    public final Task2<Void> trackPurchase(WebSubscription webSubscription, String moduleName) {
        if (webSubscription == null) {
            return Task2.forResult(null);
        }
        AbstractPurchaseRestoreManager<?> manager = requestHandler;
        Purchase purchase = manager.toPurchase(webSubscription, moduleName);
        BillingEnvironment environment = manager.isSandboxSubscription(webSubscription) ? BillingEnvironment.SANDBOX : BillingEnvironment.PRODUCTION;
        manager.billingService.trackPurchase2(purchase, environment, true, false);
        return Task2.forResult(null);
    }
}
