/*
 * When the floating container's transition ends, sets the scroll view's bottom padding to the
 * container's height less 8 dp, keeps the other paddings, and then runs the supplied callback.
 */
package app.garvolix

import android.widget.FrameLayout
import androidx.transition.Transition
import app.transition.SimpleTransitionListener as TransitionAdapter
import app.ui.shared.DisplayUtils
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView

class PaddingTransitionListener(val scrollView: ObservableScrollView, val container: FrameLayout, val onDone: () -> Unit) : TransitionAdapter() {

    override fun onTransitionEnd(transition: Transition) {
        scrollView.setPadding(
            scrollView.paddingLeft,
            scrollView.paddingTop,
            scrollView.paddingRight,
            container.height - DisplayUtils.dpToPx(8)
        )
        onDone()
    }
}
