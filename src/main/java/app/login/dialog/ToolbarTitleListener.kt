/*
 * When the title fade-out ends, applies the new title, records it as current, and fades the title
 * back in.
 */
package app.login.dialog

import android.animation.Animator
import app.ui.shared.RevealAnimations

class ToolbarTitleListener(private val activity: ToolbarActivity, private val title: String) : RevealAnimations.EmptyAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        activity.supportActionBar!!.w(title)
        activity.currentTitle = title
        activity.showView(activity.titleView!!)
    }
}
