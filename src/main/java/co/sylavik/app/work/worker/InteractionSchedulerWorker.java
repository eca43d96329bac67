package co.sylavik.app.work.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import co.sylavik.shared.ruleengine.Interaction;
import co.sylavik.shared.ruleengine.manager.InteractionManager;

/**
 * Runs an interaction the rule engine scheduled for later, once its time has come, and records
 * it as executed.
 */
public final class InteractionSchedulerWorker extends Worker {
    private final InteractionManager interactionManager;
    private final Interaction interaction;
    /** Whether the interaction was scheduled by a campaign. */
    private final boolean isCampaign;

    public InteractionSchedulerWorker(Context context, WorkerParameters workerParameters, InteractionManager interactionManager, Interaction interaction, boolean isCampaign) {
        super(context, workerParameters);
        this.interactionManager = interactionManager;
        this.interaction = interaction;
        this.isCampaign = isCampaign;
    }

    @Override
    public Result doWork() {
        Boolean executed = interactionManager.createExecutionTask(interaction, null).getOrThrow();
        return executed == null ? Result.failure() : Result.success();
    }
}
