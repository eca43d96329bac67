package app.executors;

import app.executors.impl.DirectExecutor;

/** The shared executors the camera steps run their callbacks on. */
public final class ExecutorUtils {

    private ExecutorUtils() {
    }

    public static DirectExecutor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
