package animation

import android.animation.Animator

/**
 * An animator listener whose calls do nothing unless overridden, so an implementer writes only
 * the ones it needs.
 */
interface SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
