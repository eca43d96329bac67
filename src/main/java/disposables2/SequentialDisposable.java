package disposables2;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * A disposable container that allows atomically updating (replacing and disposing) its content.
 */
public final class SequentialDisposable implements Disposable {

    public final io.reactivex.internal.disposables.SequentialDisposable current = new io.reactivex.internal.disposables.SequentialDisposable();

    @Override
    public final boolean isDisposed() {
        return current.isDisposed();
    }

    public final void replace(
            Disposable other
    ) {
        Disposable old;
        // Retries when another thread changed the content between get and compareAndSet.
        do {
            old = current.get();
            // Once DisposableHelper.DISPOSED is held, the incoming value is disposed at once and
            // not stored.
            if (old == DisposableHelper.DISPOSED) {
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
