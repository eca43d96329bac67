package rx.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * A Disposable that runs its task once, on the first dispose: RxJava's Disposables.fromRunnable,
 * under the name app.scheduling.TrampolineScheduler builds it with.
 */
public final class ActionDisposable implements Disposable {
    public final Disposable delegate;

    public ActionDisposable(Runnable task) {
        this.delegate = Disposables.fromRunnable(task);
    }

    @Override
    public final void dispose() {
        delegate.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return delegate.isDisposed();
    }
}
