package onboarding

import app.alnotra.listeners.FingerprintAnimator

class FingerprintCallback(private val owner: OnboardingStepSignContractFragment) : FingerprintAnimator.Listener {

    override fun onAnimationStopped() {
        owner.animationStarted = false
    }

    override fun onFingerprintCompleted() {
        // Reports onboarding started once the fingerprint completes.
        owner.onboardingAnalytics.trackOnboardingStarted()
    }
}
