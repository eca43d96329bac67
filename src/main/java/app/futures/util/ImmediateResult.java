/*
 * Success wraps a value in a future that is complete as soon as it is constructed, so get hands
 * the value back without blocking. Callers can chain on it like any pending future; cancelling it
 * has no effect.
 */
package app.futures.util;

import app.futures.AsyncResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A result that is already there when it is made: done at once, never cancelled. */
public abstract class ImmediateResult<V> implements AsyncResult<V> {

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // The result is already done, so the listener is handed straight to the executor; no
        // listener list is kept.
        executor.execute(listener);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException {
        // There is nothing to wait for, so the timeout is ignored.
        return get();
    }

    /** Holds the value the result completed with. */
    public static final class Success<V> extends ImmediateResult<V> {
        private final V value;

        public Success(V value) {
            this.value = value;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public String toString() {
            return super.toString() + "[status=SUCCESS, result=[" + value + "]]";
        }
    }
}
