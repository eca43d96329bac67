package app.futures.util;

import app.futures.AsyncResult;

import androidx.arch.core.util.Function;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Wraps a future so that the steps that follow it can be chained on it. */
public final class ChainedFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V>
        implements AsyncResult<V> {

    private ChainedFuture(ListenableFuture<V> delegate) {
        super(delegate);
    }

    public static <V> ChainedFuture<V> from(ListenableFuture<V> future) {
        return future instanceof ChainedFuture ? (ChainedFuture<V>) future : new ChainedFuture<>(future);
    }

    /** The next step starts its own future from this one's value; a failure skips it. */
    public <T> ChainedFuture<T> transformAsync(AsyncFunction<? super V, T> step, Executor executor) {
        return from(Futures.transformAsync(this, step, executor));
    }

    public <T> ChainedFuture<T> transform(Function<? super V, ? extends T> mapper, Executor executor) {
        return from(Futures.transform(this, mapper::apply, executor));
    }
}
