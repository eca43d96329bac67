// Stand-in for the shipped build's (obfuscated) name of RxJava 2's LambdaObserver: hands each value
// to the callback (the shipped build's Consumer, app.functional.Callback) and can be disposed.
package be0;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class c_2<T> implements Observer<T>, Disposable {
    private final app.functional.Callback<? super T> onNext;
    private Disposable upstream;
    private boolean disposed;

    public c_2(app.functional.Callback<? super T> onNext) {
        this.onNext = onNext;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        if (disposed) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T value) {
        if (!disposed) {
            onNext.accept(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void dispose() {
        disposed = true;
        if (upstream != null) {
            upstream.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
