/*
 * Turns an Interaction into a one-off InteractionSchedulerWorker request. Its builder is handed
 * unbuilt to WorkScheduler.enqueueUniqueWithData, which applies the delay up to when_ and stores
 * the payload. The unique name equals the per-interaction tag, so scheduling the same interaction
 * id again replaces the earlier request.
 */
package app.work.scheduling

import co.sylavik.app.work.worker.InteractionSchedulerWorker
import co.sylavik.shared.Ln
import co.sylavik.shared.ruleengine.Interaction

import org.joda.time.DateTime

import work.factory.InteractionWorkerFactory

import androidx.work.OneTimeWorkRequestBuilder

class InteractionScheduler(@JvmField val workManager: WorkScheduler) {

    fun scheduleInteraction(when_: DateTime?, interaction: Interaction, isCampaign: Boolean) {
        // The third tag reads CAMPAIGN_TAG_true or CAMPAIGN_TAG_false.
        val work = OneTimeWorkRequestBuilder<InteractionSchedulerWorker>()
            .addTag(INTERACTION_SCHEDULER_WORKER_TAG)
            .addTag(buildWorkTag(interaction.id))
            .addTag("CAMPAIGN_TAG_$isCampaign")

        Ln.v(TAG, "schedule interaction $when_ $interaction")
        // The serialized interaction and the campaign flag as text travel as WorkData. The
        // scheduler writes them to its preference storage keyed by the request id, not as
        // WorkManager input data. A null when_ means no initial delay.
        workManager.enqueueUniqueWithData(
            buildWorkTag(interaction.id),
            work,
            WorkScheduler.WorkData(
                mapOf(
                    INTERACTION_KEY to InteractionWorkerFactory.gson.toJson(interaction, Interaction::class.java),
                    IS_CAMPAIGN_KEY to isCampaign.toString()
                ),
                scheduledDate = when_
            )
        )
    }

    companion object {
        private const val TAG = "InteractionWorkManager"

        private const val INTERACTION_SCHEDULER_WORKER_TAG = "InteractionSchedulerWorkerTag"
        private const val INTERACTION_KEY = "INTERACTION_KEY"
        private const val IS_CAMPAIGN_KEY = "IS_CAMPAIGN_KEY"

        /**
         * Example: id abc gives InteractionSchedulerWorkerTag_abc, used both as a tag and as the
         * unique work name.
         */
        @JvmStatic
        fun buildWorkTag(interactionId: String) =
            "${INTERACTION_SCHEDULER_WORKER_TAG}_$interactionId"
    }
}
