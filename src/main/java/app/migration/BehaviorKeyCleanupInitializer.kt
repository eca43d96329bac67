/*
 * Starts a TaskRunner built with the number 3 for this initializer and returns without waiting for
 * it. The companion helper clearBehaviorKeys deletes up to three per-rule entries from a Storage:
 * the execution count, the done flag and the done timestamp.
 */
package app.migration

import app.updates.AppUpdate
import app.work.scheduling.InteractionScheduler
import javax.inject.Provider
import app.android.TaskRunner
import app.storage.Storage
import app.task.Task2
import javax.inject.Inject

class BehaviorKeyCleanupInitializer @Inject constructor(
        val behaviorKeyValueStorage: Provider<Storage>,
        val interactionSchedulerProvider: Provider<InteractionScheduler>) : AppUpdate {
    override fun update() {
        Task2.call(TaskRunner(this, 3))
    }

    companion object {
        /**
         * Each key is a prefix plus the rule name. For example, rule "intro" gives
         * "beenExecutedCount_intro", "beenDone_intro" and "beenDoneTime_intro".
         */
        private const val KEY_PREFIX_BEHAVIOR_BEEN_EXECUTED_COUNT = "beenExecutedCount_"
        private const val KEY_PREFIX_BEHAVIOR_BEEN_DONE = "beenDone_"
        private const val KEY_PREFIX_BEHAVIOR_BEEN_DONE_TIMESTAMP = "beenDoneTime_"

        /**
         * JvmStatic lets Java code call this as a plain static method on the class.
         */
        @JvmStatic
        fun clearBehaviorKeys(storage: Storage, ruleName: String) {
            // Each key is checked with contains before remove, and missing keys are skipped. A
            // rule with no stored keys therefore leaves storage unchanged.
            if (storage.contains(KEY_PREFIX_BEHAVIOR_BEEN_EXECUTED_COUNT + ruleName)) {
                storage.remove(KEY_PREFIX_BEHAVIOR_BEEN_EXECUTED_COUNT + ruleName)
            }

            if (storage.contains(KEY_PREFIX_BEHAVIOR_BEEN_DONE + ruleName)) {
                storage.remove(KEY_PREFIX_BEHAVIOR_BEEN_DONE + ruleName)
            }

            if (storage.contains(KEY_PREFIX_BEHAVIOR_BEEN_DONE_TIMESTAMP + ruleName)) {
                storage.remove(KEY_PREFIX_BEHAVIOR_BEEN_DONE_TIMESTAMP + ruleName)
            }
        }
    }
}
