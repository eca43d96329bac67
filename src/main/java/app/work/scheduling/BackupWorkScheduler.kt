/*
 * Keeps one periodic BackupWorker job registered with WorkManager. A single constant serves as
 * both its tag and its unique work name. onStart cancels every job carrying that tag. onStop
 * enqueues a fresh job only when no enqueued, running or blocked work has the tag. The job runs
 * only while the device is connected to a network and charging.
 */
package app.work.scheduling

import co.sylavik.app.work.worker.BackupWorker
import co.sylavik.shared.Ln

import java.util.concurrent.TimeUnit

import remoteconfig.RemoteConfig

import app.dailycheck2.Resettable

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder

/**
 * Schedule the [BackupWorker].
 *
 * It's scheduled to run periodically with an interval taken from the remote config
 * (two days by default), with a flex margin.
 */
class BackupWorkScheduler(
    private val workManager: WorkScheduler,
    private val remoteConfig: RemoteConfig
) : Resettable {
    override fun onStart() {
        workManager.getWorkManager()
            .cancelAllWorkByTag(BACKUP_WORKER_TAG)
    }

    override fun onStop() {
        // hasWorkWithTag runs RuntimeAssert.assertInBackground and then waits on a WorkManager
        // query, so onStop blocks its calling thread.
        if (!workManager.hasWorkWithTag(BACKUP_WORKER_TAG)) {
            // The remote value is in minutes and is converted to milliseconds; the default of 2880
            // minutes gives 172,800,000 ms.
            val interval = remoteConfig.getInteger(
                "backup_job_interval_minutes",
                (2 * 24 * 60) // default interval of 2 days
                ).toLong() * 60 * 1000
            // The flex window is three quarters of the interval, so with the default the job may
            // run in the last 36 hours of each 48-hour period.
            val flex = (interval * 0.75).toLong()
            val job = PeriodicWorkRequestBuilder<BackupWorker>(
                interval, TimeUnit.MILLISECONDS,
                flex, TimeUnit.MILLISECONDS
            )
                .addTag(BACKUP_WORKER_TAG)
                .setConstraints(
                    Constraints(
                        requiredNetworkType = NetworkType.CONNECTED,
                        requiresCharging = true
                    )
                )
                .build()
            Ln.d(TAG, "schedule backup with interval ${interval / (60 * 1000)} minutes")
            // KEEP leaves an existing periodic job with this name untouched, so a job already
            // scheduled keeps its old interval even if the remote value changed.
            workManager.getWorkManager()
                .enqueueUniquePeriodicWork(BACKUP_WORKER_TAG, ExistingPeriodicWorkPolicy.KEEP, job)
        }

    }

    companion object {
        private const val TAG = "BackupWorkManager"
        private const val BACKUP_WORKER_TAG = "backupWorkerTag"
    }
}
