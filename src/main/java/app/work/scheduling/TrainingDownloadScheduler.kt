/*
 * Enqueues a TrainingDownloadWorker for a training whenever the download cleanup listener fires,
 * passing the training id as input data.
 */
package app.work.scheduling

import app.download2.DownloadCleanupListener

import co.sylavik.app.work.worker.TrainingDownloadWorker

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf

/**
 * Schedule the download training job.
 */
class TrainingDownloadScheduler(
    private val workManager: WorkScheduler
) : DownloadCleanupListener {
    override fun onCleanup(trainingId: String) {
        scheduleDownloader(trainingId)
    }

    private fun scheduleDownloader(trainingId: String) {
        val tag = "${TRAINING_DOWNLOAD_WORKER_TAG}_$trainingId"
        // The request goes through plain enqueue rather than unique work. This check on enqueued,
        // running or blocked work with the per-training tag is therefore what stops a second
        // download for the same id. Finished work does not block a new one.
        if (!workManager.hasWorkWithTag(tag)) {
            // Both the per-training tag and the shared tag are added, so work can be found per
            // training or all together.
            val work = OneTimeWorkRequestBuilder<TrainingDownloadWorker>()
                .setInputData(
                    workDataOf(
                        "TRAINING_ID_KEY" to trainingId
                    )
                )
                .addTag(tag)
                .addTag(TRAINING_DOWNLOAD_WORKER_TAG)
                .build()
            workManager.enqueue(work)
        }
    }

    companion object {
        private const val TRAINING_DOWNLOAD_WORKER_TAG = "TrainingDownloadWorkerTag"
    }
}
