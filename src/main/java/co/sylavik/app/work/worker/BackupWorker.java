package co.sylavik.app.work.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.dailycheck2.DailyCheckHost;
import app.task.Task2;

/**
 * The periodic backup (BackupWorkScheduler): backs the user's data up through the backup manager;
 * a failed backup is retried later.
 */
public final class BackupWorker extends Worker {
    private final DailyCheckHost backupManager;

    public BackupWorker(Context context, WorkerParameters workerParameters, DailyCheckHost backupManager) {
        super(context, workerParameters);
        this.backupManager = backupManager;
    }

    @Override
    public Result doWork() {
        Task2<?> backup = backupManager.getEventStream();
        try {
            backup.waitForCompletion();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Result.retry();
        }
        return backup.isFaulted() || backup.isCancelled() ? Result.retry() : Result.success();
    }
}
