/*
 * Animator listener that runs the given action at animation end, which Android also reports after
 * a cancel.
 */
package tutorial.home.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class EndActionListener(private val action: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        action()
    }
}
