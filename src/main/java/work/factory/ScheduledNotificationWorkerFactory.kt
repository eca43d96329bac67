/*
 * Builds the scheduled notification worker from a JSON config saved in shared preferences under
 * the work request id, and removes the saved entry once the config has been read.
 */
package work.factory

import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.work.WorkerParameters
import co.sylavik.app.work.worker.ScheduledNotificationWorker
import co.sylavik.shared.ruleengine.data.PushNotificationConfig
import co.sylavik.shared.util.JsonMapper
import app.notifications2.NotificationCallback
import app.storage.UserStorage

class ScheduledNotificationWorkerFactory(
    private val androidWorkDataStorage: AndroidWorkDataStorage,
    private val jsonMapper: JsonMapper,
    private val notificationManager: NotificationCallback,
    private val userStorage: UserStorage,
    private val analytics: AnalyticsTracker
) : TypedWorkerFactory<ScheduledNotificationWorker>(ScheduledNotificationWorker::class) {

    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ScheduledNotificationWorker? {
        val workerId = workerParameters.id.toString()

        val workData = androidWorkDataStorage.loadWorkData(workerId)

        // If there is no stored data or no notification entry, the safe calls give null.
        return workData?.get("NOTIFICATION_KEY")?.let { notificationString ->
            val pushNotificationConfig = try {
                // The non-null assertion makes a null mapping result throw, so that case is
                // handled by the same catch.
                jsonMapper.fromJson(notificationString, PushNotificationConfig::class.java)!!
            } catch (e: Exception) {
                // This returns null from createWorker itself and skips the removal below, so the
                // entry stays stored.
                return null
            }

            androidWorkDataStorage.preferences.edit().remove(workerId).apply()

            return@let ScheduledNotificationWorker(
                appContext,
                workerParameters,
                pushNotificationConfig,
                notificationManager,
                userStorage,
                analytics
            )
        }
    }
}
