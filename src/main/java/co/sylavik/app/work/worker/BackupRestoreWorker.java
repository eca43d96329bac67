package co.sylavik.app.work.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.backup.device.BackupDevice;
import app.backup.restore.RestoreBackupUseCase;
import app.functional.GarviDexModel;
import app.task.Task2;

/**
 * Restores the backup of the device its input names (BackupRestoreWorkerFactory reads it from the
 * work's data) through the restore use case; a failed restore is reported as failed, not retried.
 */
public final class BackupRestoreWorker extends Worker {
    private final BackupDevice backupDevice;
    private final RestoreBackupUseCase restoreBackupUseCase;

    public BackupRestoreWorker(Context context, WorkerParameters workerParameters, BackupDevice backupDevice,
            RestoreBackupUseCase restoreBackupUseCase) {
        super(context, workerParameters);
        this.backupDevice = backupDevice;
        this.restoreBackupUseCase = restoreBackupUseCase;
    }

    @Override
    public Result doWork() {
        Task2<GarviDexModel> restore = restoreBackupUseCase.startRestore(backupDevice);
        try {
            restore.waitForCompletion();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Result.failure();
        }
        return restore.isFaulted() || restore.isCancelled() ? Result.failure() : Result.success();
    }
}
