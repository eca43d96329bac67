package onboarding

import android.view.View
import co.sylavik.app.manager.VideoPlayerWrapper

/**
 * The video step's player listener: the placeholder goes once the video is ready to play, and a
 * video that ends follows the step's end-of-video deep link (or completes the step without one).
 */
class OnboardingVideoListener(private val fragment: OnboardingVideoFragment) : VideoPlayerWrapper.PlaybackListener {
    override fun onBuffering() {
    }

    override fun onReady() {
        fragment.binding.placeholder.visibility = View.GONE
    }

    override fun onFinished() {
        fragment.handleDeeplink(fragment.onboardingStepVideo.endVideoDeeplink)
    }

    override fun onIdle() {
    }
}
