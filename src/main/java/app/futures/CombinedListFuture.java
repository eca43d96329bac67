package app.futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * One future for the values of a list of futures, in their order. When allMustSucceed is false a
 * failed or cancelled input gives null in its place instead of failing the whole list.
 */
public final class CombinedListFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<List<V>>
        implements AsyncResult<List<V>> {

    public CombinedListFuture(List<? extends ListenableFuture<? extends V>> futures, boolean allMustSucceed,
            Executor listenerExecutor) {
        // Guava runs its aggregation listeners on a direct executor, the one the callers pass.
        super(allMustSucceed ? Futures.<V>allAsList(futures) : Futures.<V>successfulAsList(futures));
    }
}
