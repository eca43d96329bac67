/*
 * Forwards the start and end of an Animator to a CardExitAnimatorListener, passing along the
 * card's root view. TodayPlanItemViewHolder.animateOut installs it on its fade-out.
 */
package app.today3

import android.animation.Animator
import app.ui.shared.RevealAnimations
import app.ui.today.CardExitAnimatorListener

class FadeOutAnimatorListener(
        private val visibilityController: CardExitAnimatorListener,
        private val card: TodayPlanItemViewHolder<*>
) : RevealAnimations.EmptyAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) = visibilityController.onAnimationEnd(card.binding.root)
    override fun onAnimationStart(animation: Animator) = visibilityController.onAnimationStart(card.binding.root)
}
