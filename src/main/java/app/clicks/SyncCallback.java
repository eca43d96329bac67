/*
 * Gives an AsyncDialog the work and the outcomes for syncing one account's training content.
 * loadTask builds the sync chain from the opener's TrainingSyncTask. The success and failure
 * callbacks are passed on to the opener's ContentCallback, and a failure also shows a snackbar.
 */
package app.clicks;

import android.app.Activity;

import co.sylavik.app.R;

import app.async.TaskContinuation2;
import app.content4.DispatchTask;
import app.repository.TrainingRepository;
import app.task.Task2;
import app.training2.TrainingSyncTask;
import app.ui.shared.SnackbarUtils;

public final class SyncCallback implements AsyncDialog.AsyncDialogCallbacks {

    public final TrainingContentOpener listener;
    public final TrainingContentOpener.ContentCallback holder;
    public final String accountId;
    public final Activity activity;

    public SyncCallback(TrainingContentOpener listener, String accountId, TrainingContentOpener.ContentCallback holder, Activity activity) {
        this.listener = listener;
        this.accountId = accountId;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final Task2<Void> loadTask() {
        TrainingSyncTask syncTask = listener.syncTask;
        // The sync runs through the task's downloadManager field, with false passed as the second
        // sync argument.
        TrainingRepository repository = syncTask.downloadManager;
        // Both continuations run on Task2.DEFAULT_EXECUTOR. The caller gets the end of the chain,
        // so it completes only after the TaskContinuation2 step.
        return repository.sync(accountId, false)
                .continueWith(new DispatchTask(22, syncTask, accountId), Task2.DEFAULT_EXECUTOR, null)
                .onSuccessTask(new TaskContinuation2(syncTask, 17), Task2.DEFAULT_EXECUTOR);
    }

    @Override
    public final void onSuccess(Object ignored) {
        holder.onReady();
    }

    @Override
    public final void onRetry() {
        // No retry starts here: the sync-failed message is shown first, and then the holder is
        // told through onErrorOrDismiss.
        SnackbarUtils.show(activity, activity.getString(R.string.sync_failed));
        holder.onErrorOrDismiss();
    }
}
