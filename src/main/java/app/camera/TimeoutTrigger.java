package app.camera;

import app.flow.FlowBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

/**
 * Scheduled for when the surface list should be ready: if the combined future is still pending
 * then, fails the flow input with a timeout and cancels the combined future (on executor).
 */
public final class TimeoutTrigger implements Runnable {
    private final Executor executor;
    private final Future<?> future;
    private final FlowBuilder.FlowInput<?> completer;
    private final long timeoutMillis;

    public TimeoutTrigger(Executor executor, Future<?> future, FlowBuilder.FlowInput<?> completer, long timeoutMillis) {
        this.executor = executor;
        this.future = future;
        this.completer = completer;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        executor.execute(() -> {
            if (!future.isDone()) {
                completer.fail(new TimeoutException("Cannot complete surfaceList within " + timeoutMillis));
                future.cancel(true);
            }
        });
    }
}
