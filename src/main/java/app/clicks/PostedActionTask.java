package app.clicks;

import app.functional.GarviDexModel;
import app.mvi2.Action;
import app.mvi2.MviContainer;

import java.util.concurrent.Callable;

/**
 * Work handed to a task. Kind 23 applies a posted action to its container (the target), as
 * {@link MviContainer#postAction} schedules it.
 */
public final class PostedActionTask implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PostedActionTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 23:
                ((Action) argument).apply2((MviContainer) target);
                return GarviDexModel.INSTANCE;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
