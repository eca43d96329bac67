package app.ui.shared

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned

/** Turns the content's HTML-marked text into styled text. */
object TextFormatter {

    @JvmStatic
    fun fromHtml(text: String?): Spanned = Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY)

    /** Line breaks are kept as breaks, the rest is read as HTML. */
    @JvmStatic
    fun format(text: String?): Spanned = fromHtml(text?.replace("\n", "<br>"))

    /** The same for any text (a resource's styled text is read as its plain string). */
    @JvmStatic
    fun format(text: CharSequence?): Spanned = format(text?.toString())

    @JvmStatic
    fun toSpannable(text: CharSequence?): SpannableStringBuilder = SpannableStringBuilder(format(text?.toString()))
}
