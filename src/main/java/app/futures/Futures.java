package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.flow.FlowBuilder;

/**
 * Links a future to a flow's input: the input is completed with the future's outcome.
 */
public final class Futures {
    private Futures() {
    }

    /**
     * Completes target with source's value or failure once source is done, on executor. With
     * cancelSource, cancelling target's future also cancels source.
     */
    public static <V> void bind(boolean cancelSource, ListenableFuture<V> source, FlowBuilder.FlowInput<V> target, Executor executor) {
        source.addListener(() -> {
            if (source.isCancelled()) {
                target.fail(new CancellationException("Source future was cancelled"));
                return;
            }
            try {
                target.set(com.google.common.util.concurrent.Futures.getDone(source));
            } catch (ExecutionException e) {
                target.fail(e.getCause());
            }
        }, executor);
        if (cancelSource) {
            target.future.addListener(() -> {
                if (target.future.isCancelled()) {
                    source.cancel(true);
                }
            }, Runnable::run);
        }
    }
}
