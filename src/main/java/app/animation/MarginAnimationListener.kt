/*
 * Applies each animation frame to one of several targets, picking the cast and the property to
 * change by the integer type given at construction. Types 0, 1 and 4 read an Int value and set a
 * margin or padding, type 2 reads a Float pulse size, and type 3 reads an Int translation. Any
 * other type ignores the value and uses the animated fraction for a color filter. A type that does
 * not match the target fails with a ClassCastException on the first frame.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import congrat.layerscene.ShareQuoteSceneFragment
import onboarding.BoldOnboardingJourneyPlanFragment
import app.skilllevel.content.ContentFragment
import app.dravovio.fragments.DravoVioStartFragment
import app.ui.callbacks.UiCallbacks
import app.ui.shared.BitmapLoader

// Shared update listener; [type] selects which target is animated.
class MarginAnimationListener(val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val view = target as ConstraintLayout
                val margin = animation.animatedValue as Int
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = margin
                // Assigning the params back makes the view lay itself out again, because changing
                // the params object alone does not.
                view.layoutParams = layoutParams
            }
            1 -> {
                target as UiCallbacks
                val binding = target.binding
                val params = binding.animatedMarginView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, animation.animatedValue as Int, 0, 0)
                binding.animatedMarginView.layoutParams = params
            }
            2 -> {
                target as ShareQuoteSceneFragment
                target.binding.pulseView.setPulseSizePercent(animation.animatedValue as Float)
            }
            3 -> {
                target as BoldOnboardingJourneyPlanFragment
                // Frames that arrive after the fragment is no longer added are skipped.
                if (target.isAdded) {
                    (animation.animatedValue as Int).also {
                        target.binding.animatedView.translationY = it.toFloat()
                    }
                }
            }
            4 -> {
                target as ContentFragment
                val bottomPadding = animation.animatedValue as Int
                // Only the bottom padding changes, so the other padding sides keep their current
                // values.
                target.binding.scrollView.updatePadding(bottom = bottomPadding)
            }
            else -> (target as DravoVioStartFragment).apply {
                // With no background, frames do nothing.
                background?.let { view ->
                    val factor = -100f + animation.animatedFraction * 100f
                    view.setColorFilter(BitmapLoader.createColorFilter(factor))
                }
            }
        }
    }
}
