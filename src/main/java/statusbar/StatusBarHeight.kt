package statusbar

import android.view.View
import app.ui.shared.DisplayUtils

/**
 * Hands the status bar height in pixels to [onHeight] once this view is attached: the top inset
 * of its window when the window reports one, else the system's status bar dimension.
 */
fun View.getStatusBarHeight(onHeight: (Int) -> Unit) {
    post {
        val top = rootWindowInsets?.systemWindowInsetTop ?: 0
        onHeight(if (top > 0) top else DisplayUtils.getStatusBarHeightPx(context))
    }
}
