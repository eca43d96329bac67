/*
 * Paints a solid pill-shaped background sized to the view, filled with the color from its first
 * styled attribute, or magenta when none is given.
 */
package co.sylavik.app.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import co.sylavik.app.R

class FullyRoundedBackgroundView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private var cornerRadius: Float = 0f

    private var bgColor: Int = Color.MAGENTA
    private val paint: Paint = Paint()
    private val rectBounds: RectF = RectF()

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FullyRoundedBackgroundView)
            setBgColor(typedArray.getColor(0, bgColor))
            typedArray.recycle()
        }

        // Clears the will-not-draw flag so onDraw runs and the rounded rectangle gets painted.
        setWillNotDraw(false)
    }

    private fun setBgColor(bgColor: Int) {
        this.bgColor = bgColor
        paint.color = bgColor
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(rectBounds, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Using half the height as the corner radius turns the ends into semicircles; a 40 px tall
        // view gets radius 20. Left and top of the bounds stay at 0.
        cornerRadius = h.toFloat() / 2
        rectBounds.right = w.toFloat()
        rectBounds.bottom = h.toFloat()
    }

}
