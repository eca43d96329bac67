// Stand-in for Lottie's LottieTask (the library ships as an AAR): the result or failure of parsing an
// animation; a listener added after the outcome is told at once.
package com.airbnb.lottie;

import java.util.ArrayList;
import java.util.List;

public class LottieTask<T> {
    private final List<h10.z_2<T>> successListeners = new ArrayList<>();
    private final List<h10.z_2<Throwable>> failureListeners = new ArrayList<>();
    private T result;
    private Throwable failure;
    private boolean done;

    /**
     * Listeners run at once on the thread that sets the outcome, inside the lock, whereas Lottie
     * hands outcomes to listeners on the main thread.
     */
    synchronized void setResult(T value) {
        result = value;
        done = true;
        for (h10.z_2<T> l : new ArrayList<>(successListeners)) {
            l.a(value);
        }
    }

    synchronized void setFailure(Throwable error) {
        failure = error;
        done = true;
        for (h10.z_2<Throwable> l : new ArrayList<>(failureListeners)) {
            l.a(error);
        }
    }

    public synchronized LottieTask<T> addListener(h10.z_2<T> listener) {
        if (done && failure == null) {
            listener.a(result);
        }
        successListeners.add(listener);
        return this;
    }

    public synchronized LottieTask<T> addFailureListener(h10.z_2<Throwable> listener) {
        if (done && failure != null) {
            listener.a(failure);
        }
        failureListeners.add(listener);
        return this;
    }

    public synchronized LottieTask<T> removeListener(h10.z_2<T> listener) {
        successListeners.remove(listener);
        return this;
    }

    public synchronized LottieTask<T> removeFailureListener(h10.z_2<Throwable> listener) {
        failureListeners.remove(listener);
        return this;
    }
}
