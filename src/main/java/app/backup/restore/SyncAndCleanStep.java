/*
 * Serves as the 70-weight sync step, whose execute runs the sync over all registered synchronizers
 * and then a follow-up continuation. It is also the error callback that closes the restore timer
 * with status failed.
 */
package app.backup.restore;

import app.callbacks3.SyncCallback;
import app.clicks.TaskContinuation;
import app.functional.Callback;
import app.sync3.SyncAllContentUseCase;
import app.task.Task2;
import app.tracking.EventTracker;
import co.sylavik.shared.Ln;

public final class SyncAndCleanStep implements Callback<Exception>, Step {

    public final RestoreBackupUseCase restoreUseCase;

    public SyncAndCleanStep(RestoreBackupUseCase restoreUseCase) {
        this.restoreUseCase = restoreUseCase;
    }

    @Override
    public final Task2 execute(OperationQueue.ScaledProgressStep progress) {
        RestoreBackupUseCase owner = this.restoreUseCase;
        Ln.i("RestoreBackupUseCase", "Syncing and cleaning");
        SyncProgressAdapter progressAdapter = new SyncProgressAdapter(progress);
        SyncAllContentUseCase syncUseCase = owner.taskRunner;
        // The progress adapter is installed while holding the use case's monitor, so it is in
        // place before syncWith starts.
        synchronized (syncUseCase) {
            syncUseCase.callback = progressAdapter;
        }
        SyncCallback syncCallback = new SyncCallback(16);
        return syncUseCase.syncWith(syncUseCase.synchronizers.all, syncCallback).onSuccess(new TaskContinuation(owner, 20));
    }

    @Override
    public final void accept(Exception error) {
        EventTracker tracker = restoreUseCase.eventTracker;
        tracker.addAttribute("backup_restore_time", "status", "failed");
        tracker.stopTimer("backup_restore_time");
    }

}
