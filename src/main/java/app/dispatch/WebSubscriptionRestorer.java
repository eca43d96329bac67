package app.dispatch;

import app.async.PurchaseRestoreManager;
import app.task.Task2;

import subscription.restore.RestoreResult;

/**
 * Restores the user's web subscription (the restore manager's mode 2 fetches only the web
 * subscription) and waits for the outcome; runs off the main thread
 * (RestoreSubscriptionMessageHandler).
 */
public final class WebSubscriptionRestorer {
    public final PurchaseRestoreManager restoreManager;

    public WebSubscriptionRestorer(PurchaseRestoreManager restoreManager) {
        this.restoreManager = restoreManager;
    }

    /** True when the web subscription was restored. */
    public boolean restoreWebSubscription() {
        Task2 task = restoreManager.restorePurchase("AndroidRestoreSubscriptionFcmMessageHandler", 2);
        try {
            task.waitForCompletion();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return !task.isFaulted() && !task.isCancelled() && task.getResult() == RestoreResult.SUCCESS;
    }
}
