package onboarding

import app.alnotra.listeners.FingerprintAnimator

class FingerprintCallback(private val owner: OnboardingStepSignContractFragment) : FingerprintAnimator.Listener {

    override fun onAnimationStopped() {
        owner.animationStarted = false
    }

    override fun onFingerprintCompleted() {
        // Reports onboarding started once the fingerprint completes; the signed contract is the step's end.
        owner.onboardingAnalytics.trackOnboardingStarted()
        (owner.activity as? OnboardingListener)?.onStepCompleted(owner)
    }
}
