package app.lottie;

import com.airbnb.lottie.LottieAnimationView;

import h10.e_2;
import h10.z_2;

public final class CompositionSetter implements z_2 {

    /**
     * kind 0 expects a PreloadLottieRequest target and a Throwable argument. Any other kind
     * expects a LottieAnimationView and an e_2. A mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CompositionSetter(Object r, int type) {
        kind = type;
        target = r;
    }

    // Kind 0 fails the preload of the target request, any other kind sets the composition on the target view.
    @Override
    public final void a(Object obj) {
        switch (kind) {
            case 0:
                PreloadLottieRequest request = (PreloadLottieRequest) target;
                Throwable error = (Throwable) obj;
                Exception exception = new Exception(error);
                request.task.setError(exception);
                return;
            default:
                ((LottieAnimationView) target).setComposition((e_2) obj);
                return;
        }
    }
}
