package congrat.layerscene

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resume the coroutine when content is loaded within a [TextView]
 */
class ViewHeightListener(
    private val view: TextView,
    private val continuation: Continuation<Int>
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Removed before resuming because layout can fire many times, and a Continuation must be
     * resumed only once.
     */
    override fun onGlobalLayout() {
        // Wait for real height, content is unknown yet
        if (view.height > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
           continuation.resume(view.height)
        }
    }
}
