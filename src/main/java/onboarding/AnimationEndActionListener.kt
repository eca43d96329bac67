/*
 * Runs the given lambda when an Animator ends, after the adapter's default end handling, and
 * ignores the lambda's result.
 */
package onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndActionListener(private val action: () -> Any?) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        action()
    }
}
