/*
 * Links the signed-in user's account to a purchase request id on the backend. link sends the id as
 * PurchaseRequestIdJson to linkAccountCode and continues with DispatchTask 19 carrying the id. It
 * then runs MultiTaskHandler 8 as a side step and maps success to the single
 * GarviDexModel.INSTANCE before asResult.
 */
package app.payweb.linking;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.data.source.remote.model.functionapi.PurchaseRequestIdJson;

import app.auth.UserAuthManager;
import app.storage.UserStorage;
import app.content4.DispatchTask;
import app.task.Task2;
import app.async.PurchaseRestoreManager;
import app.congrat.scenes.MultiTaskHandler;
import app.functional.GarviDexModel;
import subscription.restore.AbstractPurchaseRestoreManager;

public final class LinkUserToPurchaseRequestIdUseCase {
    public final AbstractPurchaseRestoreManager<?> requestHandler;
    public final BackendFunctionsApi remoteDataSource;
    public final UserStorage scheduler;
    public final UserAuthManager userSession;

    public LinkUserToPurchaseRequestIdUseCase(
            PurchaseRestoreManager requestHandler,
            BackendFunctionsApi remoteDataSource,
            UserStorage scheduler,
            UserAuthManager userSession
    ) {
        this.requestHandler = requestHandler;
        this.remoteDataSource = remoteDataSource;
        this.scheduler = scheduler;
        this.userSession = userSession;
    }

    public final Task2<GarviDexModel> link(String requestId) {
        // Without a signed-in user nothing is sent: the error is logged and Task2.empty() is
        // returned.
        if (!userSession.isLoggedIn()) {
            Ln.e("LinkUserToPurchaseRequestIdUseCase", "Trying to link purchase request id %s without being signed in", requestId);
            return Task2.empty();
        }
        PurchaseRequestIdJson json = new PurchaseRequestIdJson(requestId);
        return remoteDataSource
                .linkAccountCode(json)
                .continueWithTask(new DispatchTask(19, this, requestId))
                .peek(new MultiTaskHandler(this, 8))
                .map(linked -> GarviDexModel.INSTANCE)
                .asResult();
    }
}
