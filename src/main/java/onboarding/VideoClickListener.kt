package onboarding

import app.binding2.FragmentOnboardingVideoBinding

/**
 * The video step's buttons: the positive one follows the step's deep link, the negative one the
 * negative button's deep link (a step without one just completes), the close button completes
 * the step.
 */
class VideoClickListener(private val fragment: OnboardingVideoFragment) : FragmentOnboardingVideoBinding.Handler {
    override fun onPositiveClicked() {
        fragment.handleDeeplink(fragment.onboardingStepVideo.deepLink)
    }

    override fun onNegativeClicked() {
        fragment.handleDeeplink(fragment.onboardingStepVideo.negativeButtonDeeplink)
    }

    override fun onCloseClicked() {
        fragment.finishOnboarding()
    }
}
