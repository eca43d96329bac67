package app.ads;

/**
 * Stand-in for the ad service: tells the screens whether ads run on them. No ad network is
 * reached here, so ads are never enabled and nothing is shown.
 */
public class AdProvider {

    /**
     * Called back when an ad lets the user go on.
     */
    public interface ContinueCallback {
        void onContinue();
    }

    public boolean areAdsEnabled() {
        return false;
    }
}
