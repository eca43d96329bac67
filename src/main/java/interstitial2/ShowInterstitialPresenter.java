/*
 * Turns JSON text into an InterstitialScreenConfig, reporting a failure as an empty Optional plus
 * a log entry. It also forwards named flag events to the analytics tracker. Most lifecycle and
 * click hooks are empty, showError only logs, and retry just reruns the empty loadScreen.
 */
package interstitial2;

import app.camera.impl.Strings;
import app.analytics.AnalyticsTracker;
import app.congrat.screen.ScreenPresenter;
import app.storage.UiStorage;
import app.value.NamedFlag;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;
import co.sylavik.shared.util.JsonMapper;

import onboarding.view.InterstitialHost;

import java.util.Optional;

/**
 * Parses interstitial screen configs from JSON.
 */
public final class ShowInterstitialPresenter extends ScreenPresenter {

    public final UiStorage store;
    public final AnalyticsTracker analytics;
    public final JsonMapper jsonParser;

    public ShowInterstitialPresenter(UiStorage cache, AnalyticsTracker tracker, JsonMapper jsonParser) {
        this.store = cache;
        this.analytics = tracker;
        this.jsonParser = jsonParser;
    }

    /**
     * Any exception from the mapper, such as malformed JSON or a type mismatch, is caught and
     * logged together with the raw JSON, and Optional.empty is returned. Callers must therefore
     * check for a present value rather than catch.
     */
    public final Optional<InterstitialScreenConfig> parseConfig(String json) {
        try {
            InterstitialScreenConfig interstitialScreenConfig = (InterstitialScreenConfig) this.jsonParser.fromJson(json, (Class) InterstitialScreenConfig.class);
            return Optional.of(interstitialScreenConfig);
        } catch (Exception e) {
            Ln.e("ShowInterstitialPresenter", (Throwable) e, Strings.format("Failed to parse lifecycle interstitial_screen_config: ", json), new Object[0]);
            return Optional.empty();
        }
    }

    // This presenter only parses configs; it has no view of its own, so the screen steps below
    // have nothing to drive. Events go to analytics by their name.

    @Override
    public void loadScreen() {
    }

    @Override
    public void showInterstitial(InterstitialScreenConfig screenToShow, InterstitialHost host) {
    }

    @Override
    public void showError(String errorMessage) {
        // The message goes only to the log under this class's tag; no view is told.
        Ln.e("ShowInterstitialPresenter", errorMessage, new Object[0]);
    }

    @Override
    public void openUrl(String actionValue) {
    }

    @Override
    public void showDeeplink(String actionValue) {
    }

    @Override
    public void trackEvent(NamedFlag anEvent) {
        // Passes the event's name and enabled flag through unchanged.
        this.analytics.trackSimpleEvent(anEvent.name, anEvent.enabled);
    }

    @Override
    public void onContinueClicked() {
    }

    @Override
    public void onCloseClicked() {
    }

    @Override
    public void onRetryClicked() {
        // Retry reruns loadScreen, which is empty here, so a retry has no visible effect.
        loadScreen();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
