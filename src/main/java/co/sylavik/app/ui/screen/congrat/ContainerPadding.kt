package co.sylavik.app.ui.screen.congrat

import android.app.Activity
import android.view.View

/**
 * Pads the congrat scenes' container: [top] above and [bottom] below (e.g. the footer's height on
 * both sides, so the scene stays centred), plus the activity window's system bars, so a scene never
 * lies under the status or navigation bar.
 */
fun applyContainerPadding(container: View, activity: Activity, top: Int, bottom: Int) {
    val insets = activity.window?.decorView?.rootWindowInsets
    @Suppress("DEPRECATION")
    val statusBar = insets?.systemWindowInsetTop ?: 0
    @Suppress("DEPRECATION")
    val navigationBar = insets?.systemWindowInsetBottom ?: 0
    container.setPadding(container.paddingLeft, top + statusBar, container.paddingRight, bottom + navigationBar)
}
