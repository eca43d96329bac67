// Stand-in for CameraX's ImmediateFuture: Failed is a future that is already done with an error.
package app.futureutils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.listenable.CaptureFuture;

public final class ResultFuture {
    private ResultFuture() {
    }

    public static class Failed<V> implements CaptureFuture<V> {
        protected final Throwable cause;

        public Failed(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            // Unlike CameraX, which catches and logs a RuntimeException thrown by the executor
            // here, this stub lets it propagate.
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() throws ExecutionException {
            throw new ExecutionException(cause);
        }

        @Override
        public V get(long timeout, TimeUnit unit) throws ExecutionException {
            throw new ExecutionException(cause);
        }
    }
}
