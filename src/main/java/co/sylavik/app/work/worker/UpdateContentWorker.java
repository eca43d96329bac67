package co.sylavik.app.work.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.sync3.DravoVioSyncScheduler;
import app.task.Task2;

/**
 * The content update (enqueued with a 20 s back-off): asks the sync scheduler whether the skills
 * are to be synced, which starts the sync when they are; a failed check is retried later.
 */
public final class UpdateContentWorker extends Worker {
    private final DravoVioSyncScheduler syncScheduler;

    public UpdateContentWorker(Context context, WorkerParameters workerParameters, DravoVioSyncScheduler syncScheduler) {
        super(context, workerParameters);
        this.syncScheduler = syncScheduler;
    }

    @Override
    public Result doWork() {
        Task2<Boolean> update = syncScheduler.shouldSyncSkills();
        try {
            update.waitForCompletion();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Result.retry();
        }
        return update.isFaulted() || update.isCancelled() ? Result.retry() : Result.success();
    }
}
