@file:JvmName("ImageLoaderKt")

package app.ui.views.bridge

import android.widget.TextView
import app.ui.shared.HtmlFormatter

/** Data binding's text setter: the bound text, read as HTML; null shows nothing. */
fun setText(view: TextView, text: String?) {
    view.text = if (text == null) "" else HtmlFormatter.format(text)
}
