package app.tutorial.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import gesture.TouchDetector
import java.util.function.Supplier

/**
 * Hands the list's touches to the screen's gesture detector once the tutorial is done; the list
 * still handles them itself.
 */
class DetectorTouchListener(private val detectorProvider: Supplier<TouchDetector?>) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        detectorProvider.get()?.onTouchEvent(event)
        return false
    }
}
