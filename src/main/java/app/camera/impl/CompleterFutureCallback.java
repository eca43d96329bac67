/*
 * Settles a FlowInput completer once some watched operation finishes. Success, or any failure
 * other than SurfaceRequest.CancelledException, completes the completer with null. A
 * CancelledException instead cancels the stored future without interrupting it. The boolean
 * results of set and cancel are each passed to b2_2.J along with null.
 */
package app.camera.impl;

import common.SurfaceRequest;

import androidx.compose.ui.platform.b2_2;

import com.google.common.util.concurrent.FutureCallback;
import app.flow.FlowBuilder;
import com.google.common.util.concurrent.ListenableFuture;

public final class CompleterFutureCallback implements FutureCallback {
    public final FlowBuilder.FlowInput completer;
    public final ListenableFuture future;

    public CompleterFutureCallback(FlowBuilder.FlowInput flowInput, FlowBuilder.FlowFuture flowFuture) {
        this.completer = flowInput;
        this.future = flowFuture;
    }

    @Override
    public final void onSuccess(Object obj) {
        b2_2.J(null, this.completer.set(null));
    }

    @Override
    public final void onFailure(Throwable th) {
        if (th instanceof SurfaceRequest.CancelledException) {
            b2_2.J(null, this.future.cancel(false));
        } else {
            b2_2.J(null, this.completer.set(null));
        }
    }
}
