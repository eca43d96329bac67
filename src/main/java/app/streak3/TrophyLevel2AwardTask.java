/*
 * Third streak step: awards trophy level 2 when its config exists, the level is not yet reached
 * and the event completes its required actions. It then queues the level's congratulation script
 * for the screens step.
 */
package app.streak3;

import co.sylavik.shared.feature.streak.config.data.StreakConfigJson;
import co.sylavik.shared.feature.streak.config.data.StreakDetailsConfigJson;
import co.sylavik.shared.ruleengine.TriggeredEvent;

import app.android.TaskRunner;
import app.functional.GarviDexModel;
import app.task.Task2;

public final class TrophyLevel2AwardTask implements StreakProcessor.StreakTask {
    public final StreakProcessor processor;
    public final StreakConfigJson config;
    public final TriggeredEvent event;

    public TrophyLevel2AwardTask(StreakProcessor streakProcessor, StreakConfigJson streakConfigJson, TriggeredEvent triggeredEvent) {
        this.processor = streakProcessor;
        this.config = streakConfigJson;
        this.event = triggeredEvent;
    }

    @Override
    public final Task2<GarviDexModel> run() {
        StreakProcessor streakProcessor = this.processor;
        StreakConfigJson streakConfig = this.config;
        TriggeredEvent event = this.event;

        StreakDetailsConfigJson streakDetailsConfig = streakConfig.getTrophyLevel2Config();
        // Takes the same processor lock as the streak and level 1 steps, covering the check and
        // the start of the award call.
        synchronized (streakProcessor) {
            // A missing level 2 config skips the step before any lookup of the current streak day.
            if (streakDetailsConfig != null && !streakProcessor.isTrophyLevelReached(2)
                    && streakProcessor.applyRequiredActions(streakDetailsConfig, event, streakProcessor.isTrophyLevelReached(1))) {
                String congratScript = streakDetailsConfig.getCongratScript();
                long triggeredAt = event.getTriggeredAt();
                // Same TaskRunner call as level 1. The script is queued only on success, and
                // Task2.empty is returned otherwise.
                return Task2.call(new TaskRunner(streakProcessor.userSessionHolder, 21))
                        .onSuccess(new AwardCongratQueueCallback(streakProcessor, congratScript, triggeredAt));
            }
            return Task2.empty();
        }
    }
}
