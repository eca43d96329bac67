/*
 * Finishes the fade-out of the toolbar's navigation icon. It records the new icon resource on the
 * activity. It then either shows that icon with the start inset and fades the button back in, or
 * clears the icon and uses the keyline inset.
 */
package app.login.dialog

import android.animation.Animator
import app.ui.shared.RevealAnimations

class NavigationIconListener(private val activity: ToolbarActivity, private val navigationIconRes: Int) : RevealAnimations.EmptyAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        activity.navigationIconRes = navigationIconRes
        // -1 stands for no icon, so the icon is removed rather than set.
        if (navigationIconRes != -1) {
            activity.getToolbar().setNavigationIcon(navigationIconRes)
            activity.getToolbar().setContentInsetsRelative(activity.startInset.value, activity.getToolbar().contentInsetEnd)
            activity.showView(activity.navigationButton!!)
        } else {
            activity.getToolbar().setContentInsetsRelative(activity.keylineInset.value, activity.getToolbar().contentInsetEnd)
            activity.getToolbar().navigationIcon = null
        }
    }
}
