/*
 * First streak step: decides whether the triggered event completes today's streak and, if it does,
 * starts the award call and queues the streak congratulation script for the screens step.
 */
package app.streak3;

import co.sylavik.shared.feature.streak.config.data.StreakConfigJson;
import co.sylavik.shared.feature.streak.config.data.StreakDetailsConfigJson;
import co.sylavik.shared.ruleengine.TriggeredEvent;

import app.factories2.DispatchCallable;
import app.functional.GarviDexModel;
import app.task.Task2;

public final class StreakAwardTask implements StreakProcessor.StreakTask {
    public final StreakProcessor processor;
    public final StreakConfigJson config;
    public final TriggeredEvent event;

    public StreakAwardTask(StreakProcessor streakProcessor, StreakConfigJson streakConfigJson, TriggeredEvent triggeredEvent) {
        this.processor = streakProcessor;
        this.config = streakConfigJson;
        this.event = triggeredEvent;
    }

    @Override
    public final Task2<GarviDexModel> run() {
        StreakProcessor streakProcessor = this.processor;
        StreakConfigJson streakConfig = this.config;
        TriggeredEvent event = this.event;

        StreakDetailsConfigJson streakDetailsConfig = streakConfig.getStreakConfig();
        // Locks the processor, as both trophy tasks do, so their checks and action updates do not
        // interleave; the lock covers only the check and the start of the award call.
        synchronized (streakProcessor) {
            // Skipped once today's streak is AWARDED. Passing true as the last-actions flag lets
            // the required actions completing here count as the award.
            if (!streakProcessor.isStreakAwarded() && streakProcessor.applyRequiredActions(streakDetailsConfig, event, true)) {
                String congratScript = streakDetailsConfig.getCongratScript();
                long triggeredAt = event.getTriggeredAt();
                // The script is queued only through the onSuccess callback. When no award applies,
                // Task2.empty is returned so the sequence moves on.
                return Task2.call(new DispatchCallable(streakProcessor.userSessionReference, 11))
                        .onSuccess(new AwardCongratQueueCallbackSecond(streakProcessor, congratScript, triggeredAt));
            }
            return Task2.empty();
        }
    }
}
