package co.sylavik.app.work.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import co.sylavik.shared.operation.base.OperationExecutor;

/**
 * Runs the pending operations of one operation executor (its tag is the work's "JOB_TAG"), on the
 * work manager's background thread, until the executor has nothing left it can run.
 */
public final class OperationWorker extends Worker {
    private final OperationExecutor operationExecutor;

    public OperationWorker(OperationExecutor operationExecutor, Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.operationExecutor = operationExecutor;
    }

    @Override
    public Result doWork() {
        operationExecutor.execute2();
        return Result.success();
    }
}
