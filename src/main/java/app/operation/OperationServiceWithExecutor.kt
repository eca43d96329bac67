package app.operation

import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.skill3.BackgroundTask
import app.sync4.OperationContinuation
import app.task.Task
import app.work.scheduling.WorkScheduler
import co.sylavik.app.work.worker.OperationWorker
import co.sylavik.shared.Ln
import co.sylavik.shared.operation.OperationRunner
import co.sylavik.shared.operation.base.OperationExecutor
import co.sylavik.shared.util.RuntimeAssert

/**
 * Schedules [OperationWorker] runs for the pending operations of the [OperationExecutor] passed to the constructor.
 */
class OperationServiceWithExecutor(private val executor: OperationExecutor,
                                   private val workManager: WorkScheduler,
                                   private val tag: String) : OperationRunner {

    /**
     * It tells the executor that operation can now be executed again and then starts all the pending operations.
     */
    override fun reset() {
        Ln.d(executor.tag, "enableExecution() called")
        // Execution is re-enabled before start() so the pending operations can be scheduled again.
        executor.executionDisabled.set(false)
        start()
    }

    /**
     * It tells the executor to stop operation execution and then cancels all the pending operations
     */
    override fun runAll(): Task<Void> {
        Ln.d(executor.tag, "stopAndRemovePendingOperations() called")
        // The flag is set on the calling thread, before the background task is queued.
        executor.executionDisabled.set(true)
        return Task
                .callInBackground(BackgroundTask(executor, 3))
                .continueWith(OperationContinuation(executor, 8)) as Task<Void>
    }

    /**
     * It schedules an [OperationWorker] unless
     * another [OperationWorker] is already scheduled or operation executor has some work being executed
     * or operation executor has indicated that there are no pending operations.
     */
    override fun start() {

        //we don't want to enqueue a job if the current operation code in the Executor is running
        if (executor.executing) {
            return
        }

        // verify if there are operations to execute by looking in the storage
        val storage = executor.store
        val chooser = executor.operationSelector

        // Selection runs while holding the store's monitor. The assertion requires a background
        // thread, so start() must not be called from the main thread.
        val hasOperationsToExecute = synchronized(storage) {
            RuntimeAssert.assertInBackground()
            chooser.chooseOperation(storage.operationCache.get()).isPresent
        }
        // since no operation is going to be executed, don't enqueue operation worker
        if (!hasOperationsToExecute) {
            return
        }

        // This checks the same tag that is added to the request below, so a worker queued or
        // running from an earlier call is detected.
        val hasWorkEnqueued = workManager
                .hasWorkWithTag(tag)

        // avoid to enqueue another OperationWorker if one is already scheduled or running
        if (!hasWorkEnqueued) {
            // The tag is sent twice: as "JOB_TAG" input data for the worker and as the work tag
            // used by the check above.
            val request = OneTimeWorkRequest.Builder(OperationWorker::class.java)
                    .setInputData(workDataOf("JOB_TAG" to tag))
                    .addTag(tag)
                    .build()
            Ln.v("OperationServiceWithExecutor-$tag", "enqueue OperationWorker")
            workManager.enqueue(request)
        }
    }
}
