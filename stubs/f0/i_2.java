// Stand-in for CameraX's ImmediateFuture under its shipped (obfuscated) name: a_2 is its already
// failed future (ImmediateFailedFuture), whose get throws the failure wrapped in an
// ExecutionException.
package f0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class i_2 {
    private i_2() {
    }

    public static final class a_2<V> implements x80.a_2<V> {
        private final Throwable cause;

        public a_2(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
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

        @Override
        public String toString() {
            return super.toString() + "[status=FAILURE, cause=[" + cause + "]]";
        }
    }
}
