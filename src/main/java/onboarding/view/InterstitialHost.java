package onboarding.view;

/**
 * The screen an interstitial is shown over; ScreenPresenter.showInterstitial hands it on. No line
 * of the program calls a member of it yet.
 */
public interface InterstitialHost {
}
