package interstitial2;

import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;

/**
 * What an interstitial screen is loaded with.
 */
public abstract class InterstitialParams {
    public abstract InterstitialScreenConfig getConfig();

    public abstract String getConfigJson();

    public abstract String getInterstitialName();
}

