package app.clicks;

import android.app.Activity;
import android.app.AlertDialog;

import co.sylavik.app.R;

/**
 * Dialogs shown over any activity from work that may run off the main thread: show() puts the
 * dialog up on the activity's main thread.
 */
public final class Dialogs {
    private Dialogs() {
    }

    /** A dialog that tells the user their subscription was restored (callbacks3.ActionDispatcher 20). */
    public static Pending subscriptionRestored(Activity activity, boolean cancelable) {
        return new Pending(activity, R.string.subscription_restored, cancelable);
    }

    public static final class Pending {
        public final Activity activity;
        public final int messageRes;
        public final boolean cancelable;

        Pending(Activity activity, int messageRes, boolean cancelable) {
            this.activity = activity;
            this.messageRes = messageRes;
            this.cancelable = cancelable;
        }

        public void show() {
            activity.runOnUiThread(() -> {
                if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setMessage(messageRes)
                            .setCancelable(cancelable)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            });
        }
    }
}
