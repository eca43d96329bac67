/*
 * Holds a lifecycle data holder of Result objects and a map from each Observer to the
 * ExecutorObserver that wraps it. ExecutorObserver.d receives a Result and posts an
 * IndexedRunnable carrying itself and that Result onto its stored executor. Delivery therefore
 * happens on that executor, not on the thread that called d.
 */
package app.camera;

import app.callbacks3.IndexedRunnable;
import app.dispatch5.ObserverAdapter;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableResult<T> {

    /**
     * A class to house the Result and/or Error from a {@link ObservableResult}.
     */
    public static final class Result<T> {

        public final T value;
        public final Throwable error;

        /**
         * This constructor only sets a value, so error stays null and toString always takes the
         * Value branch for such results.
         */
        public Result(InternalState.State value) {
            this.value = (T) value;
            this.error = null;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("[Result: <");
            if (error == null) {
                sb.append("Value: ").append(value);
            } else {
                sb.append("Error: ").append(error);
            }
            sb.append(">]");
            return sb.toString();
        }
    }

    public static final class ExecutorObserver<T> implements androidx.lifecycle.a0_2 {

        public final Executor executor;
        public final Observer<? super T> observer;

        public final AtomicBoolean started = new AtomicBoolean(true);

        public ExecutorObserver(Executor executor, ObserverAdapter observer) {
            this.executor = executor;
            this.observer = (Observer<? super T>) observer;
        }

        @Override
        public void d(Object o) {
            Result result = (Result) o;
            // Runs asynchronously on the executor, so d returns before the runnable executes.
            executor.execute(new IndexedRunnable(13, this, result));
        }
    }

    public final androidx.lifecycle.z_2<Result<T>> result = new androidx.lifecycle.z_2<>();
    /**
     * Keyed by the caller's observer, so the map holds at most one ExecutorObserver per observer.
     */
    public final HashMap<Observer<? super T>, ExecutorObserver<? super T>> observers = new HashMap<>();
}
