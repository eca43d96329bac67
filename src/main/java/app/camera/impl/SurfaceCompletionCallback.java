/*
 * Connects a surface future to a FlowInput completer once a watched operation ends. On success,
 * Futures.bind ties the future to the completer on the direct executor. On failure, a
 * CancellationException fails the completer with a SurfaceRequest.CancelledException whose message
 * is message plus " cancelled." For example, "Preview" gives "Preview cancelled." Any other
 * failure completes the completer with null instead of failing it.
 */
package app.camera.impl;

import common.SurfaceRequest;

import androidx.compose.ui.platform.b2_2;

import app.executors.impl.DirectExecutor;
import app.executors.ExecutorUtils;
import com.google.common.util.concurrent.FutureCallback;
import app.futures.Futures;
import app.flow.FlowBuilder;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

public final class SurfaceCompletionCallback implements FutureCallback {
    public final ListenableFuture future;
    public final FlowBuilder.FlowInput completer;
    public final String message;

    public SurfaceCompletionCallback(ListenableFuture listenableFuture, FlowBuilder.FlowInput flowInput, String str) {
        this.future = listenableFuture;
        this.completer = flowInput;
        this.message = str;
    }

    @Override
    public final void onSuccess(Object obj) {
        DirectExecutor directExecutor = ExecutorUtils.directExecutor();
        Futures.bind(true, this.future, this.completer, directExecutor);
    }

    @Override
    public final void onFailure(Throwable th) {
        boolean cancelled = th instanceof CancellationException;
        FlowBuilder.FlowInput flowInput = this.completer;
        if (cancelled) {
            b2_2.J(null, flowInput.fail(new SurfaceRequest.CancelledException(Strings.concat(new StringBuilder(), this.message, " cancelled."), th)));
        } else {
            // Unlike cancellation, these failures leave no error on the completer; it is simply
            // set to null.
            flowInput.set(null);
        }
    }
}
