/*
 * Once the application is ready, sets the PurchaseRestoreManager as the fallback of the
 * PurchaseUpdateListener. Until onApplicationReady runs, this class sets no fallback.
 */
package app.dailycheck;

import android.app.Application;

import co.sylavik.app.SylaVikApplication;

import app.async.PurchaseRestoreManager;
import app.async.PurchaseUpdateListener;

public final class PurchasesListenerInstaller implements SylaVikApplication.ApplicationReadyListener {
    /**
     * Despite the names, purchaseController holds the listener that receives the fallback, and
     * purchasesListener holds the restore manager passed as that fallback.
     */
    public final PurchaseUpdateListener purchaseController;
    public final PurchaseRestoreManager purchasesListener;

    public PurchasesListenerInstaller(PurchaseRestoreManager purchaseRestoreManager, PurchaseUpdateListener purchaseUpdateListener) {
        this.purchaseController = purchaseUpdateListener;
        this.purchasesListener = purchaseRestoreManager;
    }

    @Override
    public final void onApplicationReady(Application application) {
        PurchaseUpdateListener purchaseUpdateListener = this.purchaseController;
        PurchaseRestoreManager purchaseRestoreManager = this.purchasesListener;
        purchaseUpdateListener.setFallback(purchaseRestoreManager);
    }
}
