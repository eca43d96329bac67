package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of an in-app review request: completed once under its lock, then its complete
 * listeners are told.
 */
public final class PlayTask<T> {
    public final Object lock = new Object();
    public boolean complete;
    public T result;
    public Exception exception;
    public final Listeners listeners = new Listeners();

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            return result;
        }
    }

    /** The listeners waiting for the task; each is told once, after completion. */
    public static final class Listeners {
        private final List<CompleteListener> pending = new ArrayList<>();

        public synchronized void add(CompleteListener listener) {
            pending.add(listener);
        }

        public void dispatch(PlayTask task) {
            List<CompleteListener> toCall;
            synchronized (this) {
                toCall = new ArrayList<>(pending);
                pending.clear();
            }
            for (CompleteListener listener : toCall) {
                listener.onReviewTaskComplete(task);
            }
        }
    }
}
