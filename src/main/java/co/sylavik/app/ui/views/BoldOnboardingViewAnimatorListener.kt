package co.sylavik.app.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Ends a question child's vertical entrance: the child stands in place, fully shown, and the
 * animator lets go of this listener so the child's later animations do not call it again.
 */
class BoldOnboardingViewAnimatorListener(
    private val child: View,
    private val animation: ViewPropertyAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        child.translationY = 0f
        child.alpha = 1f
        animation.setListener(null)
    }
}
