package app.dispatch4;

import android.content.DialogInterface;

import app.clicks.TaskContinuation;
import app.task.Task2;

import co.sylavik.app.ui.dialogs.FreshStartDialog;
import co.sylavik.app.ui.screen.main.MainActivity;

/**
 * Confirm-button handler for the fresh-start dialog.
 */
public final class FreshStartConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final FreshStartDialog dialog;

    public FreshStartConfirmListener(MainActivity activity, FreshStartDialog freshStartDialog) {
        this.activity = activity;
        this.dialog = freshStartDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity activity = this.activity;
        FreshStartDialog freshStartDialog = this.dialog;
        // The dialog goes to the continuation, which runs on the UI thread after freshStart()
        // completes. Touching the dialog from another thread would break view access.
        activity.presenter.freshStart().continueWithTask(new TaskContinuation(freshStartDialog, 7), Task2.UI_THREAD_EXECUTOR, null);
    }
}
