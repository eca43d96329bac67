// Stand-in for CameraX's Futures (androidx.camera.core.impl.utils.futures) under its shipped
// (obfuscated) name, handing on to Guava: a addCallback (the project's callbacks are Guava
// FutureCallbacks); g propagates a future's outcome to a completer (r3.b_2.a_2), also passing the
// completer's cancellation back to the future when asked to.
package f0;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import r3.b_2;

public final class f_2 {
    private f_2() {
    }

    public static <V> void a(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    public static <V> void g(boolean propagateCancellation, ListenableFuture<V> input, b_2.a_2 completer,
                             Executor executor) {
        Futures.addCallback(input, new FutureCallback<V>() {
            @Override
            public void onSuccess(V result) {
                completer.a(result);
            }

            @Override
            public void onFailure(Throwable error) {
                if (error instanceof CancellationException) {
                    completer.future.cancel(false);
                } else {
                    completer.b(error);
                }
            }
        }, executor);
        if (propagateCancellation) {
            completer.future.addListener(() -> {
                if (completer.future.isCancelled()) {
                    input.cancel(true);
                }
            }, MoreExecutors.directExecutor());
        }
    }
}
