/*
 * Runs when the in-progress card's content fade ends and chooses how to finish. If the check on
 * the reveal background view passes, it starts the holder's revealCongrat with a RevealListener
 * that wraps the completion listener, plus the reveal icon and content. Otherwise it reports
 * completion straight away, passing that view.
 */
package app.today3

import android.animation.Animator

import anim.RevealListener

import app.binding2.TodayPlanCardBindingBase
import listeners.ContentAnimatorListener
import app.ui.shared.RevealAnimations

class RevealAnimationListener(
    val viewHolder: PlanInProgressViewHolder,
    val onComplete: ContentAnimatorListener
) : RevealAnimations.EmptyAnimatorListener() {

    override fun onAnimationEnd(animator: Animator) {
        val cardBgView = (viewHolder.binding as TodayPlanCardBindingBase).completionAnimation.revealCongrat
        // The reveal can only run once the view has been laid out
        if (t4.e0_2.g_2.b(cardBgView)) {
            val listener = RevealListener(onComplete)
            val reveal = (viewHolder.binding as TodayPlanCardBindingBase).completionAnimation
            viewHolder.revealCongrat(cardBgView, listener, reveal.icon, reveal.content)
        } else {
            onComplete.g(cardBgView)
        }
    }
}
