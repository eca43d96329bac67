package co.sylavik.app.ui.screen.onboarding

import android.animation.TimeInterpolator
import android.view.View

/**
 * Fades the view to [alpha] over [duration] ms with [interpolator] (BoldOnboardingFragmentQuestion
 * fades the congratulation card's background out this way on back).
 */
fun View.animateAlpha(alpha: Float, duration: Long, interpolator: TimeInterpolator) {
    animate().alpha(alpha).setDuration(duration).setInterpolator(interpolator).start()
}
