/*
 * Wraps an InterstitialScreenConfig as the "interstitial" onboarding step; validate passes the
 * config to b2_2.D and then delegates to the config's own validate.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;

public class OnboardingStepInterstitial extends OnboardingStep {
    public static final String LABEL = "interstitial";

    private InterstitialScreenConfig config;

    public static OnboardingStepInterstitial createInstance(String stepId, InterstitialScreenConfig config) {
        final OnboardingStepInterstitial result = new OnboardingStepInterstitial();
        result.stepId = stepId;
        result.config = config;
        return result;
    }

    public InterstitialScreenConfig getConfig() {
        return config;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    @Override
    public void validate() throws RuntimeException {
        // Keep this call ahead of config.validate(), which throws NullPointerException by itself
        // when config is null.
        b2_2.D(this.config, "expected a non-null reference for %s", "config");
        this.config.validate();
    }
}
