package onboarding

import android.view.ViewGroup
import app.ui.shared.DisplayUtils

/**
 * Runs once the video step is laid out: the step is full screen, so its close button is moved
 * below the status bar (its top margin becomes the status bar's height).
 */
class CloseButtonMarginUpdater(private val fragment: OnboardingVideoFragment) : Runnable {
    override fun run() {
        if (!fragment.isAdded) {
            return
        }
        val closeButton = fragment.binding.closeButton
        val params = closeButton.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = DisplayUtils.getStatusBarHeight(fragment.requireContext())
        closeButton.layoutParams = params
    }
}
