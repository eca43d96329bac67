package co.sylavik.app.ui.screen.congrat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ui.shared.DisplayUtils

/**
 * View drawing a white background in 2 semi-transparent layers:
 *  - inner layer resizes to match the original view's size with a base padding that is the same on all sides
 *  - outer layer resizes to match the original view's size with base padding + an adjustable dynamic padding used to create the push-away effect
 */
@SuppressLint("ViewConstructor")
class PulsingRoundedBackgroundView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val innerRect = RectF()
    private val outerRect = RectF()
    private val backgroundPaint = Paint().apply {
        color = Color.WHITE
        // 20% opacity (51 of 255). Both layers share this paint, so the area where they overlap
        // looks darker.
        alpha = (255 * 0.2).toInt()
    }

    private var innerCornerRadius: Float = 0f
    private var outerCornerRadius: Float = 0f

    // fraction of base padding added around the inner rect to form the outer rect (basePadding * pulseSizePercent)
    var pulseSizePercent: Float = 0f
        set(value) {
            // Each change recomputes the outer rect and redraws, so animating this value produces
            // the pulse.
            field = value
            updateRects()
            invalidate()
        }

    init {
        setWillNotDraw(false)
    }

    /**
     * Depends on innerRect being set in onLayout. Example: with a 12 px basePadding, a 100x40
     * inner rect and pulseSizePercent 0.5, pulseSizePx is 6 and the outer rect runs from (6,6) to
     * (118,58) with a 26 px radius.
     */
    fun updateRects() {
        outerRect.apply {
            val pulseSizePx = basePadding * pulseSizePercent
            // At pulseSizePercent 1 the outer rect reaches the view edges; larger values push it
            // past them.
            left = basePadding - pulseSizePx
            top = basePadding - pulseSizePx

            right = basePadding + innerRect.width() + pulseSizePx
            bottom = basePadding + innerRect.height() + pulseSizePx

            outerCornerRadius = height() / 2f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // outer background
        canvas.drawRoundRect(outerRect, outerCornerRadius, outerCornerRadius, backgroundPaint)
        // inner background
        canvas.drawRoundRect(innerRect, innerCornerRadius, innerCornerRadius, backgroundPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The rects are recomputed only when the bounds change. Inside apply, the layout
        // parameters shadow RectF's fields, so right - left is the view width.
        if (changed) {
            innerRect.apply {
                this.left = basePadding.toFloat()
                this.top = basePadding.toFloat()
                this.right = (right - left - basePadding).toFloat()
                this.bottom = (bottom - top - basePadding).toFloat()
                // Half the height makes the short ends fully round, giving a pill shape.
                innerCornerRadius = height() / 2f
            }
            updateRects()
            invalidate()
        }
    }

    companion object {
        /**
         * Converted from dp once per process, using the display density at that time.
         */
        private val basePadding = DisplayUtils.dpToPx(6)
    }
}
