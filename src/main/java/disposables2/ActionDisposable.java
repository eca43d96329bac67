/*
 * Disposes by atomically swapping the held Action for the shared disposed sentinel. Because of the
 * swap, a concurrent second dispose finds the sentinel and runs nothing.
 */
package disposables2;

import java.util.concurrent.atomic.AtomicReference;

import functional.Action;
import io.reactivex.disposables.Disposable;


/*
  Holds an action that runs once, on the first dispose; a sentinel action marks the disposed state.
 */
public final class ActionDisposable implements Disposable {

    public final AtomicReference<Action> state;

    public static final class DisposedSentinel implements Action {
        @Override
        public final void run() {
        }
    }

    public ActionDisposable(Action action) {
        state = new AtomicReference<>(action);
    }

    @Override
    public final boolean isDisposed() {
        // Compares by identity with the static sentinel, so any held action, including null,
        // counts as not disposed.
        return state.get() == disposed;
    }

    /**
     * The first get is a fast path. getAndSet decides which caller wins, and only the winner runs
     * the action. A null action from the constructor just gets replaced by the sentinel.
     */
    @Override
    public final void dispose() {
        if (state.get() != disposed) {
            Action it = state.getAndSet(disposed);
            if (it != null && it != disposed) {
                it.run();
            }
        }
    }

    public static final DisposedSentinel disposed = new DisposedSentinel();
}
