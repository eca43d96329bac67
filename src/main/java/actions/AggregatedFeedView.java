/*
 * What an aggregated feed presenter can show: circles, progress, an onboarding subscription step,
 * an empty feed, toasts and retry.
 */
package actions;

import java.util.List;

import presenter.ScreenNamed;
import app.circle2.CircleConfig;
import onboarding2.OnboardingStep;

public interface AggregatedFeedView extends ScreenNamed {

    void showCircles(List<CircleConfig> circles);

    void hideProgress();

    void showSubscriptionStep(OnboardingStep step);

    void showEmptyFeed();

    void showToast(String message);

    void showRetryButton();
}
