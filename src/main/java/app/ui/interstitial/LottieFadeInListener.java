/*
 * Once the Lottie composition is loaded, logs the event and fades the captured content layout in.
 */
package app.ui.interstitial;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import co.sylavik.shared.Ln;

public final class LottieFadeInListener implements LottieOnCompositionLoadedListener {

    public final View contentLayout;

    public LottieFadeInListener(View view) {
        this.contentLayout = view;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        View view = this.contentLayout;
        Ln.d("InterstitialLifeSumLottieAnimation", "Composition loaded");
        // With a single target value, the animator starts from the view's current alpha. A layout
        // left at 0 therefore goes linearly to fully opaque over 500 ms, starting at once.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f));
        ofPropertyValuesHolder.setDuration(500L);
        ofPropertyValuesHolder.setStartDelay(0L);
        ofPropertyValuesHolder.setInterpolator(new LinearInterpolator());
        ofPropertyValuesHolder.start();
    }
}
