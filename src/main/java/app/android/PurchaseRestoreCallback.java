/*
 * Adapts one TaskCompletionSource to three callback interfaces, so each source completes the same
 * task. A Play Services failure completes it with the error. A billing acknowledgement completes
 * it with GarviDexModel.INSTANCE. A completion source can only be completed once, so each instance
 * serves a single operation.
 */
package app.android;

import androidx.compose.ui.platform.b2_2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import app.camera.impl.Strings;
import app.functional.GarviDexModel;
import app.task.TaskCompletionSource;

import co.sylavik.shared.Ln;

import com.google.android.gms.tasks.OnFailureListener;

public final class PurchaseRestoreCallback
        implements OnFailureListener,
        com.facebook.applinks.b_2.a_2,
        AcknowledgePurchaseResponseListener {

    public final TaskCompletionSource<GarviDexModel> resultCompleter;

    public PurchaseRestoreCallback(TaskCompletionSource<GarviDexModel> resultCompleter) {
        this.resultCompleter = resultCompleter;
    }

    @Override
    public void onFailure(Exception e) {
        resultCompleter.setError(e);
    }

    @Override
    public void onPurchaseAcknowledged(final BillingResult purchaseInfo) {
        // When this check on the billing result fails, the debug message is logged. The task is
        // still resolved with INSTANCE below, so a failed acknowledgement shows up only in the
        // log.
        if (!b2_2.y0(purchaseInfo)) {
            Ln.e("AndroidPurchaseRestoreManager", Strings.concat("acknowledgePurchase failed: ", purchaseInfo.debugMessage));
        }
        resultCompleter.setResult(GarviDexModel.INSTANCE);
    }
}
