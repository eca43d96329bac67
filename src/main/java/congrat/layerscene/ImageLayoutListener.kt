/*
 * Turns a global layout callback into a coroutine resume. Once the view reports a nonzero height,
 * the listener removes itself before resuming, so later layout passes cannot resume the
 * continuation again.
 */
package congrat.layerscene

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ImageLayoutListener(view: ImageView, continuation: Continuation<Unit>) : ViewTreeObserver.OnGlobalLayoutListener {
    private val view: View = view
    private val continuation: Continuation<Unit> = continuation

    override fun onGlobalLayout() {
        if (view.height != 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            continuation.resume(Unit)
        }
    }
}
