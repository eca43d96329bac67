/*
 * Runs one training's download on the work manager's thread by blocking on the download manager's
 * task, then turns the task's end state into a work result.
 */
package co.sylavik.app.work.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.download2.TrainingDownloadManager;
import app.task.Task2;

/**
 * Downloads the files of one training in the background; a failed download is retried later.
 */
public final class TrainingDownloadWorker extends Worker {
    private final String trainingId;
    private final TrainingDownloadManager trainingDownloadManager;

    public TrainingDownloadWorker(Context context, WorkerParameters workerParameters, String trainingId, TrainingDownloadManager trainingDownloadManager) {
        super(context, workerParameters);
        this.trainingId = trainingId;
        this.trainingDownloadManager = trainingDownloadManager;
    }

    @Override
    public Result doWork() {
        Task2<?> download = trainingDownloadManager.downloadTraining(trainingId);
        try {
            download.waitForCompletion();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the catch cleared, so the thread's owner still sees
            // the interrupt.
            Thread.currentThread().interrupt();
            return Result.retry();
        }
        // The task's result value is never read; only a fault or a cancellation asks for a retry.
        return download.isFaulted() || download.isCancelled() ? Result.retry() : Result.success();
    }
}
