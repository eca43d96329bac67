/*
 * Captures the processor, token and runtime extras at construction and passes them unchanged when
 * run, on whichever thread executes it.
 */
package app.work.tasks;

import androidx.work.WorkerParameters;

import workimpl.WorkManagerCore;
import workimpl.WorkToken;

/**
 * A {@link Runnable} used to start work on a registered worker.
 */
public final class StartWorkRunnable implements Runnable {
    public final WorkManagerCore processor;
    public final WorkToken token;
    public final WorkerParameters.RuntimeExtras runtimeExtras;

    public StartWorkRunnable(WorkManagerCore processor, WorkToken token, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.processor = processor;
        this.token = token;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public final void run() {
        // Forwards straight to the processor's work processor, with no checks of its own.
        processor.workProcessor.startWork(token, runtimeExtras);
    }
}
