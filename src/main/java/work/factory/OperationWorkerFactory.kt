/*
 * Creates operation workers and chooses one of three executors by the job tag in the input data.
 * The executors are held lazily, so only the one that is picked is built or fetched. An unknown
 * tag yields no worker.
 */
package work.factory

import android.content.Context
import androidx.work.WorkerParameters
import co.sylavik.app.work.worker.OperationWorker
import co.sylavik.shared.Ln
import co.sylavik.shared.operation.base.OperationExecutor
import dagger.Lazy as LazyProvider

class OperationWorkerFactory(
    private val regularOperationExecutorLazy: LazyProvider<OperationExecutor>,
    private val highOperationExecutorLazy: LazyProvider<OperationExecutor>,
    private val syncOperationExecutorLazy: LazyProvider<OperationExecutor>
) : TypedWorkerFactory<OperationWorker>(OperationWorker::class) {

    companion object {}

    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): OperationWorker? {
        // This is null when the input lacks the tag, which then falls through to the else branch.
        val jobGroupTagKey = workerParameters.inputData.getString("JOB_TAG")

        when (jobGroupTagKey) {
            "OperationJob_REGULAR" -> return OperationWorker(
                regularOperationExecutorLazy.get(),
                appContext,
                workerParameters
            )
            "OperationJob_SYNC" -> return OperationWorker(
                syncOperationExecutorLazy.get(),
                appContext,
                workerParameters
            )
            "OperationJob_HIGH" -> return OperationWorker(
                highOperationExecutorLazy.get(),
                appContext,
                workerParameters
            )
            else -> {
                // Logged because a null result means WorkManager gets no worker from this factory
                // for this request.
                Ln.e("OperationWorkerFactory", "createOperationWorker() method called with unsupported job tag: $jobGroupTagKey")

                return null
            }
        }
    }
}
