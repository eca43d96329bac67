/*
 * Draws streak progress as a filled circle with a round-capped arc around its edge. The arc's
 * sweep follows progress, a value from 0 to 1. onLayout sizes the circle to the view and insets
 * the arc by half the stroke width. onDraw paints the circle, then the arc on top of it.
 */
package co.sylavik.app.ui.screen.congrat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import app.ui.shared.ColorUtils
import app.ui.shared.DisplayUtils

/**
 * A view that draw a circle with filled middle and a arc cut around it.
 */
class StreakProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Setting a value outside 0..1, e.g. 1.2, throws IllegalArgumentException. A valid value
     * redraws the view.
     */
    var progress = 0f
        set(progress) {
            require(progress in 0.0f..1.0f) { "Progress value must be within <0,1> range." }
            field = progress
            invalidate()
        }
    private val strokeWidth: Float
    private val fillPaint: Paint
    private val strokePaint: Paint
    private val arcBounds = RectF()
    private val ovalBounds = RectF()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawOval(ovalBounds, fillPaint)
        // The arc starts at -90°, the top of the circle, and sweeps clockwise progress × 360°. For
        // example, 0.25 sweeps 90° and ends at the 3 o'clock position.
        canvas.drawArc(arcBounds, -90f, progress * 360f, false, strokePaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Bounds are only recomputed when the view's size or position changed.
        if (changed) {
            // The circle fills the view from its own origin (0,0) to its width and height.
            ovalBounds.right = (right - left).toFloat()
            ovalBounds.bottom = (bottom - top).toFloat()
            // The arc is inset by half the stroke so the stroke stays inside the view. For
            // example, a 200 px view with a 26 px stroke gets arc bounds from 13 to 187.
            val halfStrokeWidth = strokeWidth / 2
            arcBounds.left = halfStrokeWidth
            arcBounds.top = halfStrokeWidth
            arcBounds.right = (right - left).toFloat() - halfStrokeWidth
            arcBounds.bottom = (bottom - top).toFloat() - halfStrokeWidth
            invalidate()
        }
    }

    init {
        strokeWidth = DisplayUtils.dpToPx(13).toFloat()
        // create paints
        fillPaint = Paint().apply {
            color = ColorUtils.parseColor(0, "#ffe082")
            isAntiAlias = true
        }
        strokePaint = Paint().apply {
            color = ColorUtils.parseColor(0, "#ffc107")
            style = Paint.Style.STROKE
            strokeWidth = this@StreakProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
        setWillNotDraw(false)
    }
}
