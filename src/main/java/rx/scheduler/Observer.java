/*
 * Callback interface for a value stream: a Disposable on subscribe, each value, an error, or
 * completion.
 */
package rx.scheduler;

import io.reactivex.disposables.Disposable;

public interface Observer<T>
{
    void onComplete();
    
    void onError(final Throwable error);
    
    void onNext(final T value);
    
    void onSubscribe(final Disposable disposable);
}
