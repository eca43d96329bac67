/*
 * Returns a fixed value decided by kind alone: null for kind 0 and the shared
 * GarviDexModel.INSTANCE for any other kind.
 */
package app.community;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.functional.GarviDexModel;
import app.task.Task;

public final class ConstantCallable implements Callable {
    public final int kind;

    /**
     * kind is final, so every call on one instance returns the same value.
     */
    public ConstantCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Only kind 0 returns null. Every other value, including negatives, returns the shared
        // GarviDexModel.INSTANCE.
        switch (kind) {
            case 0:
                return null;
            default:
                {
                    Executor executor = Task.BACKGROUND_EXECUTOR;
                    return GarviDexModel.INSTANCE;
                }
        }
    }
}
