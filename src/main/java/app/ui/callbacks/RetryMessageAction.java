package app.ui.callbacks;

import android.widget.TextView;

import app.clicks.ActionClickListener;

/**
 * Once the failure message is shown, its "tap here" part can be tapped: it opens support, for a
 * restore that keeps failing.
 */
public final class RetryMessageAction implements Runnable {
    public final BackupRestoreAnimator helper;

    public RetryMessageAction(BackupRestoreAnimator helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        TextView message = helper.binding.textResultMessage;
        message.setEnabled(true);
        message.setClickable(true);
        message.setOnClickListener(new ActionClickListener(helper.activity, 4));
    }
}
