package co.sylavik.app.work.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.dailycheck2.ChecklistContract;
import app.functional.GarviDexModel;
import app.task.Task2;
import app.work.scheduling.DailyCheckScheduler;

/**
 * The day-end check (DailyCheckScheduler): refreshes the daily checklist through its manager,
 * then schedules the next day's check; a failed refresh is retried later.
 */
public final class DailyCheckWorker extends Worker {
    private final ChecklistContract dailyCheckManager;
    private final DailyCheckScheduler dailyCheckWorkManager;

    public DailyCheckWorker(Context context, WorkerParameters workerParameters, ChecklistContract dailyCheckManager,
            DailyCheckScheduler dailyCheckWorkManager) {
        super(context, workerParameters);
        this.dailyCheckManager = dailyCheckManager;
        this.dailyCheckWorkManager = dailyCheckWorkManager;
    }

    @Override
    public Result doWork() {
        Task2<Void> check = dailyCheckManager.refresh();
        try {
            check.waitForCompletion();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Result.retry();
        }
        if (check.isFaulted() || check.isCancelled()) {
            return Result.retry();
        }
        onDailyCheckLoaded(this, GarviDexModel.INSTANCE);
        return Result.success();
    }

    /** The refreshed check is done: the next one is scheduled (an already pending one is kept). */
    public static void onDailyCheckLoaded(DailyCheckWorker worker, GarviDexModel result) {
        onCheckCompleted(worker, result);
    }

    /** Schedules the next day's check once this one has completed; the step's result is not read. */
    public static void onCheckCompleted(DailyCheckWorker worker, Object result) {
        worker.dailyCheckWorkManager.scheduleDailyCheck(false);
    }
}
