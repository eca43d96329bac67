package disposables2;

import disposables.AtomicDisposable;
import disposables.EmptyDisposable;
import reactive.Cancellable;
import io.reactivex.disposables.Disposable;

/**
 * A disposable container that allows atomically updating (replacing and disposing) its content.
 */
public final class SequentialDisposable implements Disposable {

    public final AtomicDisposable current = new AtomicDisposable();

    @Override
    public final boolean isDisposed() {
        return current.isDisposed();
    }

    public final void replace(
            Cancellable other
    ) {
        Disposable old;
        // Retries when another thread changed the content between get and compareAndSet.
        do {
            old = (Disposable) current.get();
            // Once EmptyDisposable.INSTANCE is held, the incoming value is disposed at once and
            // not stored.
            if (old == EmptyDisposable.INSTANCE) {
                other.dispose();
                return;
            }
        } while (!current.compareAndSet(old, other));
        // Only the caller whose swap succeeded disposes the previous value, which is null before
        // the first replace.
        if (old != null) {
            old.dispose();
        }
    }

    @Override
    public final void dispose() {
        current.dispose();
    }
}
