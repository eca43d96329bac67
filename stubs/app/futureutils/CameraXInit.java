// Stand-in for CameraX's FutureChain (androidx.camera.core.impl.utils.futures), handing on to Guava:
// a future that further steps are chained onto. from starts a chain from a future, or from one that
// is already done with nothing when what it is handed is not a future (the ProcessCameraProvider
// stand-in, androidx.camera.lifecycle.d_2, keeps no shutdown future, only its context).
package app.futureutils;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class CameraXInit<V> extends ForwardingListenableFuture<V> {
    private final ListenableFuture<V> delegate;

    private CameraXInit(ListenableFuture<V> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <V> CameraXInit<V> from(Object source) {
        if (source instanceof CameraXInit) {
            return (CameraXInit<V>) source;
        }
        if (source instanceof ListenableFuture) {
            return new CameraXInit<>((ListenableFuture<V>) source);
        }
        return new CameraXInit<>(Futures.immediateFuture(null));
    }

    /** The next step: function runs on executor with this chain's result and gives the next future. */
    public <T> CameraXInit<T> transform(AsyncFunction<? super V, T> function, Executor executor) {
        return new CameraXInit<>(Futures.transformAsync(delegate, function, executor));
    }

    @Override
    protected ListenableFuture<V> delegate() {
        return delegate;
    }
}
