package app.payweb.linking;

import co.sylavik.shared.data.source.remote.BackendFunctionsApi;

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
}
