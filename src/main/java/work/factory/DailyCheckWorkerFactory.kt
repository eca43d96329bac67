/*
 * Creates the daily check worker for every matching request and injects the checklist contract and
 * the scheduler held by the factory; it reads no input data and the result is never null.
 */
package work.factory

import android.content.Context
import androidx.work.WorkerParameters
import co.sylavik.app.work.worker.DailyCheckWorker
import app.dailycheck2.ChecklistContract
import app.work.scheduling.DailyCheckScheduler

class DailyCheckWorkerFactory(
    private val dailyCheckManager: ChecklistContract,
    private val dailyCheckWorkManager: DailyCheckScheduler
) : TypedWorkerFactory<DailyCheckWorker>(DailyCheckWorker::class) {

    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): DailyCheckWorker {
        return DailyCheckWorker(
            appContext,
            workerParameters,
            dailyCheckManager,
            dailyCheckWorkManager
        )
    }
}
