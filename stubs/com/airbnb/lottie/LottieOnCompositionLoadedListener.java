// Stand-in for Lottie's LottieOnCompositionLoadedListener (the library ships as an AAR): told when an
// animation view's composition has loaded.
package com.airbnb.lottie;

public interface LottieOnCompositionLoadedListener {
    void onCompositionLoaded(LottieComposition composition);
}
