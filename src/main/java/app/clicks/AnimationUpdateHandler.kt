/*
 * Keeps one update listener for several animators and, on each frame, copies the animator's
 * current value into a view owned by the target object. The kind field picks the branch, and so
 * the type the target is cast to. Kinds 0 and 1 read an Int and use it as a top margin. Kind 2,
 * kind 3 and every other kind read a Float and use it as scale or alpha. If the kind does not
 * match the target, or the animator produces the other value type, the first update throws
 * ClassCastException.
 */
package app.clicks

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.callbacks.HeaderAnimationController
import congrat.layerscene.CongratLayerScene
import effects.FadeController
import onboarding.BoldOnboardingJourneyPlanFragment

// Shared update listener; kind tells which type the target has
class AnimationUpdateHandler(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val download = target as DownloadDialog
                // The dialog's binding is force-unwrapped, so an update that arrives while it is
                // null throws.
                download.binding!!.let { it ->
                    if (it.slidingView != null) {
                        val layoutParams = it.slidingView.layoutParams as FrameLayout.LayoutParams
                        // Only the top margin follows the animation, and the other three sides are
                        // set to 0. For example, an animated value of 120 gives margins (0, 120,
                        // 0, 0).
                        layoutParams.setMargins(0, animation.animatedValue as Int, 0, 0)
                        // The params are assigned back to the view because a view does not lay
                        // itself out again when its params object is only mutated.
                        it.slidingView.layoutParams = layoutParams
                    }
                }
            }
            1 -> {
                val binding = (target as HeaderAnimationController).binding
                val layoutParams = binding.animatedView.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, animation.animatedValue as Int, 0, 0)
                binding.animatedView.layoutParams = layoutParams
            }
            2 -> {
                val scene = target as CongratLayerScene
                val floatValue = animation.animatedValue as Float
                // Scaling both axes by the same value keeps the view's aspect ratio, for example
                // 0.5 halves its width and its height.
                scene.binding.scaledView.scaleX = floatValue
                scene.binding.scaledView.scaleY = floatValue
            }
            3 -> {
                val fragment = target as BoldOnboardingJourneyPlanFragment
                // Frames that arrive while the fragment is not added are dropped, so its binding
                // is not read then.
                if (fragment.isAdded) {
                    val binding = fragment.binding
                    val floatValue = animation.animatedValue as Float
                    binding.fadingView.alpha = floatValue
                }
            }
            else -> {
                val controller = target as FadeController
                val floatValue = animation.animatedValue as Float
                // Each view is optional and null ones are skipped. All views present get the same
                // alpha.
                controller.primaryView?.alpha = floatValue
                controller.secondaryView?.alpha = floatValue
                controller.tertiaryView?.alpha = floatValue
            }
        }
    }
}
