package app.tutorial.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Takes every touch of the list while its tutorial is pending, so the list does not move. */
class TouchConsumer : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = true
}
