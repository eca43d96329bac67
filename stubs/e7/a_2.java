// Stand-in for a shipped-build (obfuscated) name of WorkManager's AbstractFuture: c holds the
// outcome once there is one (the value, a b_2 for a cancellation, or a Failure).
package e7;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class a_2<V> implements com.google.common.util.concurrent.ListenableFuture<V> {
    /** The outcome; null while the future is pending. */
    public volatile Object c;
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();

    /** The outcome of a cancelled future. */
    public static final class b_2 {
        public final boolean interrupted;

        public b_2(boolean interrupted) {
            this.interrupted = interrupted;
        }
    }

    /** The outcome of a failed future. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    protected boolean complete(Object outcome) {
        List<Runnable> toRun;
        synchronized (this) {
            if (c != null) {
                return false;
            }
            // A null outcome leaves c null, so the future still reads as pending and can complete
            // again, unlike the library's AbstractFuture, which stores a sentinel for null.
            c = outcome;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (c == null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only records the interrupt flag; the library's AbstractFuture also calls its
        // interruptTask hook when asked to interrupt.
        return complete(new b_2(mayInterruptIfRunning));
    }

    @Override
    public boolean isCancelled() {
        return c instanceof b_2;
    }

    @Override
    public boolean isDone() {
        return c != null;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return outcome();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return outcome();
    }

    @SuppressWarnings("unchecked")
    private V outcome() throws ExecutionException {
        Object outcome = c;
        if (outcome instanceof b_2) {
            throw new CancellationException();
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).exception);
        }
        return (V) outcome;
    }
}
