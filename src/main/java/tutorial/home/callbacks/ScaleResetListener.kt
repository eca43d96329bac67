/*
 * Animator listener that sets the view's X and Y scale back to 1 when an animation is cancelled,
 * leaving no partial scale.
 */
package tutorial.home.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class ScaleResetListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
