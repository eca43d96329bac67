package conditional;

import java.util.function.BooleanSupplier;

import app.task.Task2;

/**
 * Runs one of two steps: first while its condition holds, else second
 * (app.android.TaskContinuation 15).
 */
public final class ConditionalOperation {
    public final BooleanSupplier condition;
    public final Step first;
    public final Step second;

    public ConditionalOperation(BooleanSupplier condition, Step first, Step second) {
        this.condition = condition;
        this.first = first;
        this.second = second;
    }

    public boolean shouldRunFirst() {
        return condition.getAsBoolean();
    }

    /** A step that starts a task. */
    public interface Step {
        Task2 run();
    }
}
