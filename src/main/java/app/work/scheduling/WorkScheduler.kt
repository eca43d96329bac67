/*
 * Wraps WorkManager for the scheduling classes. Requests are enqueued plainly, under a unique name
 * with the caller's policy, or under a unique name with REPLACE plus extra data and a start date.
 * The WorkManager is fetched from the injected provider on the first getWorkManager call. Payload
 * maps are saved in dataStorage preferences keyed by the request id rather than attached to the
 * request. Tag queries block on WorkManager's future.
 */
package app.work.scheduling

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery

import co.sylavik.shared.util.Lazy
import co.sylavik.shared.util.RuntimeAssert

import app.time.Clock

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

import work.factory.AndroidWorkDataStorage

/**
 * Schedule work to be done in background.
 * Uses [WorkManager] under the hood.
 */
class WorkScheduler(
    workManagerLazy: Lazy<WorkManager>,
    private val dateTimeFactory: Clock,
    @JvmField val dataStorage: AndroidWorkDataStorage
) {
    /**
     * Resolves the injected provider once, on first access, and reuses the result after that.
     */
    private val workManager: kotlin.Lazy<WorkManager> = lazy { workManagerLazy.get() }

    fun enqueue(request: OneTimeWorkRequest) {
        getWorkManager().enqueue(listOf(request))
    }

    fun enqueueUnique(name: String, policy: ExistingWorkPolicy, work: OneTimeWorkRequest) {
        getWorkManager().enqueueUniqueWork(name, policy, listOf(work))
    }

    fun enqueueUniqueWithData(
        name: String,
        builder: OneTimeWorkRequest.Builder,
        data: WorkData
    ) {
        val policy = ExistingWorkPolicy.REPLACE
        // The delay is the distance from now to scheduledDate, so a date already past gives a
        // negative value. The date's string form is also added as a tag.
        data.scheduledDate?.let { scheduledDate ->
            builder.setInitialDelay(
                scheduledDate.millis - dateTimeFactory.now().millis,
                TimeUnit.MILLISECONDS
            )
            builder.addTag("$DATE_TAG:$scheduledDate")
        }
        // The request must be built first because the storage key is its generated id.
        val request = builder.build()
        // Each entry is stored as key::value in a string set, for example IS_CAMPAIGN_KEY::true.
        data.data?.let { data ->
            dataStorage.preferences.edit().putStringSet(
                request.id.toString(),
                data.map { "${it.key}::${it.value}" }.toSet()
            ).apply()
        }

        getWorkManager().enqueueUniqueWork(name, policy, listOf(request))
    }

    fun getWorkManager(): WorkManager = workManager.value

    fun hasWorkWithTag(tag: String): Boolean {
        return countWorkWithTag(tag) > 0
    }

    fun countWorkWithTag(tag: String): Int {
        // Finished states (succeeded, failed, cancelled) are left out, so only pending or active
        // work counts. A match must be in one of these states and carry the tag.
        val allWorkingStates = listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)
        val query = WorkQuery.Builder.fromStates(allWorkingStates)
            .addTags(listOf(tag))
            .build()
        return getWorkInfos(query).size
    }

    fun getWorkByTag(tag: String): List<WorkInfo> {
        // Every work carrying the tag, whatever its state.
        return getWorkInfos(WorkQuery.Builder.fromTags(listOf(tag)).build())
    }

    fun getWorkInfos(query: WorkQuery): List<WorkInfo> {
        // The future is awaited with get, which blocks the calling thread until WorkManager
        // answers.
        RuntimeAssert.assertInBackground()
        val listenableFuture = getWorkManager().getWorkInfos(query)
        return listenableFuture.get()
    }

    /**
     * Both fields are optional: without data nothing is written to storage, and without a date no
     * delay or date tag is set.
     */
    data class WorkData(
        val data: Map<String, String>? = null,
        val scheduledDate: DateTime? = null
    )

    companion object {
        private const val DATE_TAG = "DATE_TAG"
    }
}
