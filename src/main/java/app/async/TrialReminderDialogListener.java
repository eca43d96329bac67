package app.async;

import android.content.DialogInterface;

import co.sylavik.app.billing.AndroidPurchaseManager;

import dialogs.WrappedButtonListener;

/**
 * The button of the trial reminder dialog (TrialReminderTask): once the user has read how the
 * trial works, the subscription to the product goes on, reported to the purchase's callback.
 */
public final class TrialReminderDialogListener extends WrappedButtonListener {
    public final AndroidPurchaseManager purchaseManager;
    public final PurchaseCallback callback;
    public final String productIdOrAlias;
    public final String moduleName;
    public final String source;

    public TrialReminderDialogListener(AndroidPurchaseManager purchaseManager, PurchaseCallback callback, String productIdOrAlias, String moduleName, String source) {
        this.purchaseManager = purchaseManager;
        this.callback = callback;
        this.productIdOrAlias = productIdOrAlias;
        this.moduleName = moduleName;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        dialog.dismiss();
        this.purchaseManager.subscribe(this.productIdOrAlias, this.moduleName, this.source, this.callback);
    }
}
