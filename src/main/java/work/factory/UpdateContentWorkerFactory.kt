/*
 * Creates the content update worker for every matching request and passes it the sync scheduler
 * held by the factory; it reads no input data and never returns null.
 */
package work.factory

import android.content.Context
import androidx.work.WorkerParameters
import co.sylavik.app.work.worker.UpdateContentWorker
import app.sync3.DravoVioSyncScheduler

class UpdateContentWorkerFactory(private val syncScheduler: DravoVioSyncScheduler) : TypedWorkerFactory<UpdateContentWorker>(UpdateContentWorker::class) {

    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): UpdateContentWorker {
        return UpdateContentWorker(
            appContext,
            workerParameters,
            syncScheduler
        )
    }
}
