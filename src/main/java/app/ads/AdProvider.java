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

    /**
     * Plays a rewarded ad and tells callback when the user may go on. No ad is played here, so the
     * user may go on at once.
     */
    public void showRewardedAd(ContinueCallback callback) {
        callback.onContinue();
    }
}
