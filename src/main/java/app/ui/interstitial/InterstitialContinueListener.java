/*
 * Forwards the ad provider's continue callback to the interstitial fragment, which proceeds. The
 * fragment is held from construction, so the callback acts on that same instance even if it fires
 * later.
 */
package app.ui.interstitial;

import app.ads.AdProvider;

import co.sylavik.app.ui.screen.interstitial.InterstitialLifeSumFragment;

public final class InterstitialContinueListener implements AdProvider.ContinueCallback {
    public final InterstitialLifeSumFragment fragment;

    public InterstitialContinueListener(InterstitialLifeSumFragment interstitialLifeSumFragment) {
        this.fragment = interstitialLifeSumFragment;
    }

    @Override
    public final void onContinue() {
        fragment.proceed();
    }
}
