/*
 * Callback implementing z_2 that mirrors ResultForwarder with the two kinds swapped. The target
 * must be a completion source for kind 0 and a PreloadLottieRequest otherwise. A wrong pairing
 * throws ClassCastException when a runs.
 */
package app.lottie;

import h10.e_2;
import h10.z_2;

import app.task.TaskCompletionSource2;

public final class ReverseResultForwarder implements z_2 {

    public final int kind;
    public final Object target;

    public ReverseResultForwarder(Object r, int type) {
        kind = type;
        target = r;
    }

    // Kind 0 completes the target source, any other kind fails the preload of the target request.
    @Override
    public final void a(Object obj) {
        switch (kind) {
            case 0:
                ((TaskCompletionSource2<e_2>) target).setResult((e_2) obj);
                return;
            default:
                PreloadLottieRequest request = (PreloadLottieRequest) target;
                Throwable error = (Throwable) obj;
                // The request's task fails with an Exception whose cause is the received
                // Throwable.
                Exception exception = new Exception(error);
                request.task.setError(exception);
                return;
        }
    }
}
