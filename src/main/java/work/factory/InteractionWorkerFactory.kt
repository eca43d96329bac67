/*
 * Builds the interaction worker from data stored in shared preferences under the work request id
 * rather than in the work input data, and then deletes that stored entry.
 */
package work.factory

import android.content.Context
import androidx.work.WorkerParameters
import co.sylavik.app.work.worker.InteractionSchedulerWorker
import co.sylavik.shared.ruleengine.Interaction
import co.sylavik.shared.ruleengine.manager.InteractionManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

class InteractionWorkerFactory(
    private val androidWorkDataStorage: AndroidWorkDataStorage,
    private val interactionManager: InteractionManager
) : TypedWorkerFactory<InteractionSchedulerWorker>(InteractionSchedulerWorker::class) {

    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): InteractionSchedulerWorker? {
        // The request id string is the preferences key that the entry was saved under.
        val interactionKey = workerParameters.id.toString()

        val workData = androidWorkDataStorage.loadWorkData(interactionKey)

        val interaction = workData
            ?.get("INTERACTION_KEY")
            ?.let { interactionString ->
            try {
                // Any parse failure yields null, so no worker is created and the stored entry is
                // kept.
                gson.fromJson(interactionString, Interaction::class.java)
            } catch (e: Exception) {
                null
            }
        }


        return interaction?.let {
            // A missing value or any value other than "true" gives false, and the comparison
            // ignores case.
            val repetitive = workData?.get("IS_CAMPAIGN_KEY").toBoolean()

            // Removal happens only after an interaction has parsed, and apply writes the change
            // asynchronously.
            androidWorkDataStorage.preferences.edit().remove(interactionKey).apply()

            InteractionSchedulerWorker(
                appContext,
                workerParameters,
                interactionManager,
                interaction,
                repetitive
            )
        }
    }

    companion object {
        /**
         * Maps snake_case JSON keys onto camelCase fields.
         */
        @JvmField val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    }
}
