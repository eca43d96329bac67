/*
 * Works out when the next daily check should run and enqueues one DailyCheckWorker under a unique
 * name. The target is the configured end-of-day hour, today or tomorrow, plus up to two hours of
 * random spread. The caller's flag decides whether a pending check is replaced or kept.
 */
package app.work.scheduling

import co.sylavik.app.work.worker.DailyCheckWorker
import co.sylavik.shared.Ln

import app.time.Clock

import java.util.concurrent.TimeUnit

import kotlin.random.Random

import app.storage.DayEndPreference

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder

/**
 * Schedule a [DailyCheckWorker] to run based on the [dayEndPreference].
 */
class DailyCheckScheduler(
    private val workManager: WorkScheduler,
    private val dateTimeFactory: Clock,
    private val dayEndPreference: DayEndPreference
) {
    fun scheduleDailyCheck(transmitRefIfChanged: Boolean) {
        val now = dateTimeFactory.now()
        // dayEndPreference.value is used as the hour, with minutes, seconds and milliseconds set
        // to zero.
        val endOfDay = now.withTime(dayEndPreference.value, 0, 0, 0)
        // if it's after the end of day we wait until tomorrow
        val endOfDayOrTomorrow = if (endOfDay.isBefore(now)) {
            // Example: at 21:30 with an end hour of 20, today's 20:00 has passed, so the target
            // becomes 20:00 tomorrow; a random 3600 s then gives a delay of 23.5 hours. An end
            // time exactly equal to now counts as not passed.
            endOfDay.plusDays(1)
        } else {
            endOfDay
        }
        // we add a random delay of up to 2h
        val delay = endOfDayOrTomorrow.plusSeconds(Random.nextInt(2 * 60 * 60)).millis - now.millis
        val work = OneTimeWorkRequestBuilder<DailyCheckWorker>()
            .addTag(DAILY_CHECK_WORKER_TAG)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()
        // REPLACE swaps any pending check for this new delay; KEEP leaves an earlier enqueued
        // check, and its time, in place.
        val existingWorkPolicy = if (transmitRefIfChanged) {
            ExistingWorkPolicy.REPLACE
        } else {
            ExistingWorkPolicy.KEEP
        }
        // The log splits the delay into clock parts, with hours taken modulo 24, so a 25-hour
        // delay logs as 1h.
        val s = (delay / 1000).toInt() % 60
        val m = (delay / (1000 * 60)).toInt() % 60
        val h = (delay / (1000 * 60 * 60)).toInt() % 24
        Ln.v(TAG, "enqueue DailyCheck in ${h}h:${m}m:${s}s $existingWorkPolicy")
        workManager.enqueueUnique(
            DAILY_CHECK_WORKER_TAG,
            existingWorkPolicy,
            work
        )
    }

    companion object {
        private const val TAG = "DailyCheckWorkManager"
        private const val DAILY_CHECK_WORKER_TAG = "DailyCheckWorkerTag"
    }
}
