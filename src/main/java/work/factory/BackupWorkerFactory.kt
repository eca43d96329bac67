/*
 * Creates the backup worker for every matching request and hands it the shared DailyCheckHost; it
 * reads no input data and never returns null.
 */
package work.factory

import android.content.Context
import androidx.work.WorkerParameters
import co.sylavik.app.work.worker.BackupWorker
import app.dailycheck2.DailyCheckHost

class BackupWorkerFactory(private val backupManager: DailyCheckHost) : TypedWorkerFactory<BackupWorker>(BackupWorker::class) {

    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): BackupWorker {
        return BackupWorker(
            appContext,
            workerParameters,
            backupManager
        )
    }
}
