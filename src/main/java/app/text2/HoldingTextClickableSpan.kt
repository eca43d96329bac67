/*
 * Clickable span base that draws without underline and invalidates its host TextView on each
 * draw-state update. Subclasses supply onClick.
 */
package app.text2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.widget.TextView

/**
 * A [ClickableSpan] which remove the link underline.
 */
abstract class HoldingTextClickableSpan (private val holdingTextView: TextView) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        holdingTextView.invalidate()
    }
}
