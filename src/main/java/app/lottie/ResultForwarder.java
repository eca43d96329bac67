/*
 * Callback implementing z_2 that completes either side of a lottie preload. The target must match
 * the cast its kind uses: a PreloadLottieRequest for 0 and a TaskCompletionSource2 otherwise. A
 * wrong pairing throws ClassCastException when a runs.
 */
package app.lottie;

import h10.e_2;
import h10.z_2;

import app.task.TaskCompletionSource2;

public final class ResultForwarder implements z_2 {

    public final int kind;
    public final Object target;

    public ResultForwarder(Object r, int type) {
        kind = type;
        target = r;
    }

    // Kind 0 fails the preload of the target request, any other kind completes the target source.
    @Override
    public final void a(Object obj) {
        switch (kind) {
            case 0:
                PreloadLottieRequest request = (PreloadLottieRequest) target;
                Throwable error = (Throwable) obj;
                // Wrapping keeps any Throwable, including an Error, as the cause of a plain
                // Exception.
                Exception exception = new Exception(error);
                request.task.setError(exception);
                return;
            default:
                ((TaskCompletionSource2<e_2>) target).setResult((e_2) obj);
                return;
        }
    }
}
