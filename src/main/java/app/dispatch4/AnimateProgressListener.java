package app.dispatch4;

import androidx.appcompat.app.e_2;

import app.storage.UserStorage;
import co.sylavik.app.billing.AndroidPurchaseManager;

/**
 * What the restore-purchases action (DispatchRunnable kind 0) works with: a premium user's
 * purchases are restored through the purchase manager; anyone else is told in the activity that
 * there was nothing to restore.
 */
public final class AnimateProgressListener {
    public final UserStorage userStorage;
    public final AndroidPurchaseManager purchaseManager;
    public final e_2 activity;
    public final Object snackbarHelper;

    public AnimateProgressListener(UserStorage userStorage, AndroidPurchaseManager purchaseManager, e_2 activity, Object snackbarHelper) {
        this.userStorage = userStorage;
        this.purchaseManager = purchaseManager;
        this.activity = activity;
        this.snackbarHelper = snackbarHelper;
    }
}
