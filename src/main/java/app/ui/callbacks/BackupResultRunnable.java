/*
 * Reacts to the end of a backup restore and sets the restore screen to match the outcome. It reads
 * the activity from the listener and records the status on it as 2 for failure or 1 for success.
 * On failure it also stores the selected backup as the failed one and logs the error. It then
 * drives the activity's BackupRestoreAnimator over the shared binding, hiding the progress views
 * and showing a result message and button. On failure the message highlights its tap phrase and
 * both the message and the button carry a retry action; on success the message is made inert.
 */
package app.ui.callbacks;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.backup.BackupRestoreActivity;
import co.sylavik.shared.Ln;

import kotlin.text.StringsKt;

import compat.ContextCompatHelper;

import anim.AnimationInterpolators;

import app.backup.device.BackupDevice;

import app.binding2.BackupRestoreBinding;

public final class BackupResultRunnable implements Runnable {
    /**
     * Listener for the restore run; it is used only to reach its activity.
     */
    public final BackupRestoreActivity.RestoreListener state;
    public final boolean success;
    /**
     * Error that is logged on failure; the success branch does not read it.
     */
    public final Exception error;

    public BackupResultRunnable(BackupRestoreActivity.RestoreListener state, boolean success, Exception error) {
        this.state = state;
        this.success = success;
        this.error = error;
    }

    @Override
    public final void run() {
        BackupRestoreActivity activity = state.activity;

        if (!success) {
            BackupDevice backup = activity.restoreState.selectedBackup;
            // The failed backup is recorded before logging, so it stays set even when it is null.
            activity.failedBackup = backup;

            // The log falls back to this text when no backup was selected.
            String backupName = "unknown backup name";
            if (backup != null) {
                backupName = backup.getName();
            }
            Ln.e("BackupRestoreActivity", error, "Backup Restore Failed: %s", backupName);

            activity.restoreStatus = 2;
            BackupRestoreAnimator helper = activity.restoreAnimator;
            BackupRestoreBinding progressView = helper.binding;
            // The progress bar leaves first, with no delay; the two texts follow after a 500 ms
            // delay.
            BackupRestoreAnimator.animateOut(helper, progressView.indicatorProgress, 100L, 0L, false, null, 14);
            BackupRestoreAnimator.animateOut(helper, progressView.textProgress, 500L, 500L, true, null, 8);
            // The percent text is cleared before it fades out, so no stale figure shows while it
            // animates.
            progressView.textProgressPercent.setText("");
            BackupRestoreAnimator.animateOut(helper, progressView.textProgressPercent, 500L, 500L, true, null, 8);
            Context context1 = helper.context;
            String string = context1.getString(R.string.backup_restore_journey_failed);
            String string2 = context1.getString(R.string.backup_restore_tap_here);
            // Case-sensitive search for the tap phrase inside the failure message; it is -1 when
            // the message does not contain the phrase. For example, if "Tap here" starts at 16,
            // then tapEnd is 16 + 8 = 24 and characters 16 to 23 turn gold.
            int tapStart = StringsKt.indexOf(string, string2, 0, false);
            int tapEnd = string2.length() + tapStart;
            SpannableString spannableString = new SpannableString(string);
            // When the phrase is missing, tapEnd is meaningless, so no span is set and the message
            // shows uncoloured.
            if (tapStart >= 0) {
                // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                // does not take the colour.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompatHelper.getColor(context1, R.color.light_gold)), tapStart, tapEnd, 33);
            }
            TextView textView = progressView.textResultMessage;
            textView.setText(spannableString);
            // The message and the retry button both appear after 1000 ms, once the progress views
            // have gone.
            BackupRestoreAnimator.animateIn(progressView.textResultMessage, 500L, 1000L, true, new RetryMessageAction(helper));
            progressView.backupResultButton.setText(R.string.retry);
            BackupRestoreAnimator.animateInDefault(helper, progressView.backupResultButton, 500L, 1000L, false, new RetryButtonAction(helper), 4);
        } else {
            activity.restoreStatus = 1;
            BackupRestoreAnimator helper = activity.restoreAnimator;
            BackupRestoreBinding progressView = helper.binding;
            progressView.backupResultButton.setText(R.string.backup_restore_journey_success);
            // On success the button shows at once, while the progress views leave.
            BackupRestoreAnimator.animateInDefault(helper, progressView.backupResultButton, 500L, 0L, false, null, 14);
            ProgressBar progressBar = progressView.indicatorProgress;
            // Shrinks and fades the bar over 300 ms; ProgressHideListener is handed the bar and
            // gets the animation's end events.
            progressBar.animate().setInterpolator(AnimationInterpolators.DEFAULT).setStartDelay(0L).setDuration(300L).scaleY(0f).scaleX(0f).alpha(0f).setListener(new ProgressHideListener(progressBar)).start();
            // The text delays of 300 ms match the bar's 300 ms exit.
            BackupRestoreAnimator.animateOut(helper, progressView.textProgress, 500L, 300L, true, null, 8);
            progressView.textProgressPercent.setText("");
            BackupRestoreAnimator.animateOut(helper, progressView.textProgressPercent, 500L, 300L, true, null, 8);
            TextView textView = progressView.textResultMessage;
            // In the failure branch the message carries a retry action; here it is made
            // unclickable and disabled so it takes no taps.
            textView.setClickable(false);
            textView.setEnabled(false);
            textView.setText(R.string.backup_restore_journey_completed);
            BackupRestoreAnimator.animateInDefault(helper, progressView.textResultMessage, 500L, 1000L, true, null, 8);
        }
    }
}
