package textstyle

import android.graphics.Paint
import android.text.style.LineHeightSpan

object Spans {

    /** Adds the given spacing in pixels below every line of the text it covers. */
    class VerticalSpacingSpan(private val spacingPx: Int) : LineHeightSpan {
        override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
            fm.descent += spacingPx
            fm.bottom += spacingPx
        }
    }
}
