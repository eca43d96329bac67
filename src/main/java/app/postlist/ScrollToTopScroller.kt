package app.postlist

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that ends with the target item aligned to the start of the list rather than just
 * brought into view.
 */
class ScrollToTopScroller(context: Context?) : LinearSmoothScroller(context) {

    // Snaps the target item to the start of the list.
    override fun l(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }
}
