package app.rx.core;

import io.reactivex.disposables.CompositeDisposable;

/**
 * An observer that owns the subscriptions made for it; once they are disposed it counts as
 * unsubscribed.
 */
public abstract class DisposableObserver<T> implements Observer<T> {

    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public final boolean isUnsubscribed() {
        return subscriptions.isDisposed();
    }
}
