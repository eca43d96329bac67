/*
 * Sets a LinearLayout's bottom margin to each value received, reassigning layoutParams so the
 * change is applied. It is the update target for the bottom-layout animator.
 */
package app.skilllevel.content

import android.view.ViewGroup
import android.widget.LinearLayout

class BottomMarginSetter(private val layout: LinearLayout) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        val layoutParams: ViewGroup.LayoutParams = layout.layoutParams
        val params: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = offset
        layout.layoutParams = params
    }
}
