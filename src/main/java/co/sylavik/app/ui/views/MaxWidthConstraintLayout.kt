package co.sylavik.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import co.sylavik.app.R

/** A [ConstraintLayout] with the ability to set a maximum width.
 *
 * This can be used to limit the maximum width of a View while maintaining a responsive
 * width when it's smaller than the maximum. */
class MaxWidthConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private var maxWidth = Int.MAX_VALUE

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaxWidthConstraintLayout).apply {
            // Without the attribute the cap stays at Int.MAX_VALUE, which means no limit.
            maxWidth = getDimensionPixelSize(0, Int.MAX_VALUE)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSize = View.MeasureSpec.getSize(widthMeasureSpec)
        // Width is always passed as EXACTLY, using the smaller of the offered size and maxWidth;
        // e.g. offered 1200 with a max of 600 gives exactly 600. A maxWidth below 1 turns the cap
        // off.
        val maxWidthSpec = View.MeasureSpec.makeMeasureSpec(
            if (maxWidth < 1 || maxWidth >= measureSize) measureSize else maxWidth,
            View.MeasureSpec.EXACTLY
        )
        super.onMeasure(maxWidthSpec, heightMeasureSpec)
    }
}
