package continuations;

import app.task.Continuation;
import app.task.Task;

import co.sylavik.shared.data.Dravovio;

import onboarding3.SubscriptionDependencies;

/**
 * A step run once the task before it succeeded; kind selects it, receiver and argument are what
 * it works on. 15 (the rule engine's enableReminders, after the track's journey ritual was
 * scheduled): the disabled reminders of the ritual that holds the track's habits are enabled and
 * rescheduled again; the task gives whether one was.
 */
public final class SuccessStep implements Continuation {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public SuccessStep(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            default: {
                SubscriptionDependencies dependencies = (SubscriptionDependencies) receiver;
                String trackId = (String) argument;
                Dravovio dravovio = dependencies.timeline.find(trackId);
                // A track that is gone, or whose ritual cannot be resolved, enables nothing.
                boolean reenabled = dravovio != null && dependencies.notifications.resolveForType(dravovio.getType())
                        .map(dependencies.sync::reenableReminders).orElse(Boolean.FALSE);
                return Task.forResult(reenabled);
            }
        }
    }
}
