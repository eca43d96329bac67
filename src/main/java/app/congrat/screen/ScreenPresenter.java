/*
 * Abstract presenter for a rule-driven screen: loading it, showing an interstitial in a host,
 * errors, URL and deeplink actions, event tracking, and the continue, close, retry, back and
 * lifecycle callbacks.
 */
package app.congrat.screen;

import app.value.NamedFlag;

import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;

import onboarding.view.InterstitialHost;

import presenter.BasePresenter;

public abstract class ScreenPresenter extends BasePresenter {

	public abstract void loadScreen();

	public abstract void showInterstitial(final InterstitialScreenConfig screenToShow, final InterstitialHost host);

	public abstract void showError(final String errorMessage);

	public abstract void openUrl(final String actionValue);

	public abstract void showDeeplink(final String actionValue);

	/**
	 * Takes a NamedFlag as the event to track.
	 */
	public abstract void trackEvent(NamedFlag anEvent);

	public abstract void onContinueClicked();

	public abstract void onCloseClicked();

	public abstract void onRetryClicked();

	public abstract void onBackPressed();

	public abstract void onResume();

	public abstract void onPause();
}
