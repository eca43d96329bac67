package app.ui.callbacks;

import app.clicks.SwitchClickListener;

/** Once the retry button is shown after a failed restore, a tap on it runs the restore again. */
public final class RetryButtonAction implements Runnable {
    public final BackupRestoreAnimator helper;

    public RetryButtonAction(BackupRestoreAnimator helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.binding.backupResultButton.setOnClickListener(new SwitchClickListener(helper.activity, 5));
    }
}
