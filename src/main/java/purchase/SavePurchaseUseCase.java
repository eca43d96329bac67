package purchase;

import campaign.install.PurchaseContext;

import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;

import app.task.Task;

/**
 * Saves a store purchase with the backend (SavePurchaseOperation, which runs it again when the
 * backend call fails).
 */
public final class SavePurchaseUseCase {
    public final BackendFunctionsApi functionApi;

    public SavePurchaseUseCase(BackendFunctionsApi functionApi) {
        this.functionApi = functionApi;
    }

    /**
     * Sends the purchase for validation as a new store purchase: not a restore, not a web
     * purchase, manageable in the store, production environment, no campaign parameters.
     */
    public Task<Void> execute(Purchase purchase) {
        return functionApi.validatePurchase(purchase, new PurchaseContext(false, false, true, false, null, null, null));
    }
}
