/*
 * Plays the journey plan card's entrance. The card slides from the plan anchor's y position to its
 * resting place. Then a pair of 1200 ms animators repeat forever together and drive the fragment
 * through AnimationUpdateHandler and MarginAnimationListener, each with code 3. The repeating set
 * is cancelled when the card leaves the window, since it would otherwise never stop.
 */
package onboarding

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import app.clicks.AnimationUpdateHandler
import app.ui.shared.DisplayUtils
import app.animation.MarginAnimationListener

class JourneyPlanEntranceAnimation(private val fragment: BoldOnboardingJourneyPlanFragment) : () -> Unit {

    override fun invoke() {
        // The fragment may already be detached when this runs. In that case the binding and its
        // views are not touched.
        if (!fragment.isAdded) {
            return
        }

        val binding = fragment.binding

        // start entrance animation
        val target = binding.planAnchor.y
        // The slide starts at planAnchor's y. With an anchor at y = 600 px, the card begins 600 px
        // below its layout spot and slightly overshoots on its way back to 0.
        binding.planCard.translationY = target
        binding.planCard.visibility = View.VISIBLE
        binding.planCard.animate()
            .translationY(0f)
            .setInterpolator(OvershootInterpolator(1.0f))
            .setDuration(300)
            .start()
        val animatorSet = AnimatorSet()
        // Counts from 1 down to 0 each cycle. With INFINITE repeats in the default RESTART mode,
        // it jumps back to 1 every 1200 ms.
        val progress = ValueAnimator.ofFloat(1f, 0f)
        progress.duration = 1200
        progress.interpolator = BoldOnboardingJourneyPlanFragment.INTERPOLATOR
        progress.repeatCount = ValueAnimator.INFINITE
        progress.addUpdateListener(AnimationUpdateHandler(fragment, 3))
        // Runs from 0 to 8 dp in pixels, for example 0 to 24 px at density 3. It shares the
        // duration and interpolator of the progress animator so the two stay in step.
        val cardTranslationY = ValueAnimator.ofInt(0, DisplayUtils.dpToPx(8))
        cardTranslationY.duration = 1200
        cardTranslationY.interpolator = BoldOnboardingJourneyPlanFragment.INTERPOLATOR
        cardTranslationY.repeatCount = ValueAnimator.INFINITE
        cardTranslationY.addUpdateListener(MarginAnimationListener(fragment, 3))
        animatorSet.playTogether(progress, cardTranslationY)
        // The 300 ms delay equals the slide duration, so the loop begins once the card has landed.
        animatorSet.startDelay = 300
        animatorSet.start()
        binding.planCard.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // The listener removes itself first so it fires only once. Cancelling stops the
            // infinite set, whose update listeners hold the fragment.
            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                animatorSet.cancel()
            }
        })
    }

}
