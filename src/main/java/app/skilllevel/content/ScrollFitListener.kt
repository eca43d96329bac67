/*
 * A one-shot layout listener. Once the Compose view has a non-zero width, it unregisters itself
 * and animates the done block in when its offset fits within the bottom view's height.
 */
package app.skilllevel.content

import android.view.ViewTreeObserver
import androidx.compose.ui.platform.ComposeView

class ScrollFitListener(private val view: ComposeView, private val host: ContentFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0) run {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (host.doneBlockOffset <= host.binding.bottomView.height) {
                host.animateDoneBlockIn()
            }
        }
    }
}
