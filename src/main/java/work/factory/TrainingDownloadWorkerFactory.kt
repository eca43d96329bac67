/*
 * Creates the training download worker from the training id in the work input data.
 */
package work.factory

import android.content.Context
import androidx.work.WorkerParameters
import co.sylavik.app.work.worker.TrainingDownloadWorker
import app.download2.TrainingDownloadManager

class TrainingDownloadWorkerFactory(private val trainingDownloadManager: TrainingDownloadManager) : TypedWorkerFactory<TrainingDownloadWorker>(TrainingDownloadWorker::class) {

    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): TrainingDownloadWorker? {
        val trainingId = workerParameters.inputData.getString("TRAINING_ID_KEY")

        // A missing id yields null, so no worker is built; otherwise the id is passed through
        // unchanged.
        return trainingId?.let {
            TrainingDownloadWorker(
                appContext,
                workerParameters,
                trainingId,
                trainingDownloadManager
            )
        }
    }
}
