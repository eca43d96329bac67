/*
 * View contract for an interstitial: showScreen renders a screen config, and onDismissed signals
 * its dismissal.
 */
package interstitial2;

import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;

import presenter.ScreenNamed;

public interface InterstitialView extends ScreenNamed {
    void showScreen(InterstitialScreenConfig interstitialScreenConfig);

    void onDismissed();
}
