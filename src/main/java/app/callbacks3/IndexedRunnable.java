package app.callbacks3;

import app.camera.ObservableResult;
import app.dispatch5.ObserverAdapter;

/**
 * Runnables whose bodies the callers give, chosen by kind. Kind 13: an ObservableResult's
 * ExecutorObserver (owner) hands its result to its observer on the executor, while it is started.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public IndexedRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                ObservableResult.ExecutorObserver executorObserver = (ObservableResult.ExecutorObserver) owner;
                if (!executorObserver.started.get()) {
                    return;
                }
                ObservableResult.Result result = (ObservableResult.Result) value;
                ObserverAdapter observer = (ObserverAdapter) executorObserver.observer;
                if (result.error == null) {
                    observer.onNewData(result.value);
                } else {
                    observer.onError(result.error);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown runnable kind " + kind);
        }
    }
}
