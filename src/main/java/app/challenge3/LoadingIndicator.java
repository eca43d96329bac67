package app.challenge3;

import android.app.Activity;

import co.sylavik.app.ui.screen.ForegroundActivityTracker;

import dialogs.ProgressDialog;

/**
 * The loading indicator AlnoTraPresenter shows while a challenge's ritual is being set up
 * (showRitualConfig) and hides once it is done (JoinChallengeAction): the app's progress dialog
 * over the activity in the foreground.
 */
public class LoadingIndicator {
    public ProgressDialog dialog;

    public void show() {
        ForegroundActivityTracker tracker = ForegroundActivityTracker.Holder.INSTANCE;
        Activity activity = tracker.hasActivity() ? tracker.activityRef.get() : null;
        if (activity == null || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
