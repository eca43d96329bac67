package steps;

import app.task.Continuation;
import app.task.Task;
import app.wiring.JoinCircleUseCase;

import co.sylavik.shared.Ln;

/**
 * The rule engine's follow-up steps; kind selects the step, receiver is what it works on.
 * 20 (joinCircles, once every join succeeded): the joined circles are synced once for the whole
 * set, as the joins themselves were started without a sync of their own. 26 (the end of
 * enableReminders): a failure of the steps before is logged. Neither step reads the antecedent's
 * result.
 */
public final class TaskStep implements Continuation<Void, Task<Object>> {
    public final Object receiver;
    public final int kind;

    public TaskStep(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Task<Object> continueWith(Task<Void> task) {
        switch (kind) {
            case 20:
                return (Task) ((JoinCircleUseCase) receiver).syncUseCase.sync();
            default:
                if (task.isFaulted()) {
                    Ln.e("DefaultNamespaceImpl", task.getError(), "Enabling reminders failed");
                }
                return null;
        }
    }
}
