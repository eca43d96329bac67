package layout

import android.view.View

object ViewUtils {

    /** Calls the action with the view's measured height once its next layout is done. */
    @JvmStatic
    fun afterLayout(view: View, action: (Int) -> Unit) {
        app.ui.shared.ViewUtils.runAfterLayout(view) { action(view.measuredHeight) }
    }
}
