/*
 * A one-shot layout listener. Once the Compose view is measured with a non-zero width, it
 * unregisters itself and sets the scroll view's bottom padding to the bottom view's height,
 * keeping the other padding.
 */
package app.skilllevel.content

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.ComposeView
import databinding.ContentBinding

class ScrollPaddingListener(private val view: ComposeView, private val host: ContentFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Passes where the width is still 0 leave the listener registered, so it tries again on
        // the next layout pass.
        if (view.measuredWidth > 0) run {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val binding1: ContentBinding = host.binding
            val scrollView: View = binding1.scrollView
            val measuredHeight: Int = binding1.bottomView.height
            scrollView.setPadding(scrollView.paddingLeft, scrollView.paddingTop, scrollView.paddingRight, measuredHeight)
        }
    }
}
