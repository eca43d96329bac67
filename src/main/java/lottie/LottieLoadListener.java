package lottie;

import app.lottie.LottieCallback;
import app.lottie.LottieRequest;

import co.sylavik.shared.Ln;

/**
 * Told whether a today card's lottie request filled its view; a failed load is logged with the
 * request's url, and the view stays as it is.
 */
public final class LottieLoadListener implements LottieCallback {
    public final LottieRequest request;

    public LottieLoadListener(LottieRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        Ln.e("LottieLoadListener", "Lottie loading failed for %s", request.url);
    }
}
