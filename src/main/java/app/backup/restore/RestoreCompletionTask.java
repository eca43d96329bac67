/*
 * Serves two roles. As a queued task, it runs every operation in backupClient and drops the
 * result, ignoring phase. As a callback, phase 0 closes the restore timer as successful, and any
 * other phase schedules a sync for a HomeTabSource according to its type.
 */
package app.backup.restore;

import app.callbacks3.IntHelper;
import app.functional.Callback;
import sync.HomeTabSource;
import app.task.Task2;
import app.tracking.EventTracker;
import co.sylavik.shared.operation.DailySyncOperation;
import co.sylavik.shared.operation.InitialSyncOperation;
import co.sylavik.shared.operation.OperationScheduler;

public final class RestoreCompletionTask implements Callback, TaskSupplier {

    public final int phase;
    public final RestoreBackupUseCase owner;

    public RestoreCompletionTask(RestoreBackupUseCase owner, int phase) {
        this.phase = phase;
        this.owner = owner;
    }

    @Override
    public final Task2 call() {
        return owner.backupClient.runAll().makeVoid();
    }

    @Override
    public final void accept(Object result) {
        RestoreBackupUseCase runner = owner;
        switch (phase) {
            case 0:
                EventTracker tracker = runner.eventTracker;
                tracker.addAttribute("backup_restore_time", "status", "success");
                tracker.stopTimer("backup_restore_time");
                break;
            default:
                // A result that is not a HomeTabSource throws ClassCastException.
                HomeTabSource source = (HomeTabSource) result;
                // A type value of 1 enqueues an InitialSyncOperation. A value of 2 first marks
                // firstDailySync_ plus the content id in the feature store, then enqueues a
                // DailySyncOperation. Any other value schedules nothing.
                int type = IntHelper.ordinal(source.getType());
                OperationScheduler scheduler = runner.operationQueue;
                if (type != 1) {
                    if (type == 2) {
                        String id = source.getContentId();
                        runner.fileHelper.getStore().mark("firstDailySync_" + id);
                        scheduler.enqueue(new DailySyncOperation(source.getContentId()));
                    }
                } else {
                    scheduler.enqueue(new InitialSyncOperation(source.getContentId()));
                }
                break;
        }
    }

}
