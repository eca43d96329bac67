/*
 * Calls onEnd each time an animator reports its end through the SimpleAnimatorListener interface.
 */
package onboarding

import android.animation.Animator
import animation.SimpleAnimatorListener

class AnimationEndCallback(private val onEnd: () -> Unit) : SimpleAnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
