package co.sylavik.app.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Set on the last child of a question view that fades out on a back press: when its fade ends, all
 * the children are gone and the step back runs.
 */
class LastChildAnimatorListener(private val onChildrenHidden: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onChildrenHidden()
    }
}
