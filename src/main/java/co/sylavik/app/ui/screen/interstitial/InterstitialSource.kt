package co.sylavik.app.ui.screen.interstitial

import co.sylavik.shared.data.OnboardingStepInterstitial
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig
import java.io.Serializable

/**
 * Tells where an interstitial came from: a rule-engine screen config or an onboarding step. It is
 * Serializable so it can travel in a Bundle, which also requires the wrapped value to be
 * serializable when written.
 */
sealed class InterstitialSource : Serializable {
    data class Config(
        val interstitialScreenConfig: InterstitialScreenConfig,
    ) : InterstitialSource()

    data class OnboardingStepSource(
        val onboardingStepInterstitial: OnboardingStepInterstitial,
    ) : InterstitialSource()
}
