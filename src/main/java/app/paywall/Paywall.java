package app.paywall;

/**
 * Shows the paywall screen. ChallengeListPresenter calls it instead of listing challenges while
 * the paywall is on and the "challenges" feature is off.
 */
public interface Paywall {
    void show();
}
