package app.futures.util;

import app.futures.AsyncResult;

import androidx.arch.core.util.Function;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

/** The future helpers the camera steps call, handing on to Guava's Futures. */
public final class FutureUtils {

    private FutureUtils() {
    }

    public static <V> ImmediateResult.Success<V> immediate(V value) {
        return new ImmediateResult.Success<>(value);
    }

    /** Maps the input's value once it is there; a failed or cancelled input fails the result. */
    public static <I, O> AsyncResult<O> transform(ListenableFuture<I> input, Function<? super I, ? extends O> mapper,
            Executor executor) {
        return ChainedFuture.from(Futures.transform(input, mapper::apply, executor));
    }

    /** All the values in the futures' order; the first failure fails the whole list. */
    public static <V> AsyncResult<List<V>> allAsList(Collection<? extends ListenableFuture<? extends V>> futures) {
        return ChainedFuture.from(Futures.allAsList(futures));
    }

    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback,
            Executor executor) {
        Futures.addCallback(future, callback, executor);
    }
}
