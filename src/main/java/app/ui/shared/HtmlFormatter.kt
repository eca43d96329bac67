package app.ui.shared

import android.text.Spanned

/** Turns HTML-marked content text into styled text; see [TextFormatter.format]. */
object HtmlFormatter {

    @JvmStatic
    fun format(text: String?): Spanned = TextFormatter.format(text)
}
