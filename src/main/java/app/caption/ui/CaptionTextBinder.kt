/*
 * Binds a caption string to a TextView. The string goes through TextFormatter.format, and then
 * auto-sizing is either switched to uniform preset sizes or switched off.
 */
package app.caption.ui

import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.AutoSizeableTextView
import app.ui.shared.TextFormatter

internal class CaptionTextBinder(
    private val text: String,
    private val uniformAutoSize: Boolean,
) : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        textView.text = TextFormatter.format(text)
        // Uniform mode lets the view pick only 18, 19 or 20 sp to fit its bounds. Otherwise
        // auto-size is set to none, so a uniform setting from an earlier bind does not carry over.
        if (uniformAutoSize) {
            val autoSizes = intArrayOf(18, 19, 20)
            when {
                // From API 27 the platform method is called directly. Below that, it is used only
                // through AutoSizeableTextView, and a view that does not implement it is left
                // unchanged.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ->
                    textView.setAutoSizeTextTypeUniformWithPresetSizes(autoSizes, TypedValue.COMPLEX_UNIT_SP)
                textView is AutoSizeableTextView -> (textView as AutoSizeableTextView)
                    .setAutoSizeTextTypeUniformWithPresetSizes(autoSizes, TypedValue.COMPLEX_UNIT_SP)
            }
        } else {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ->
                    textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                textView is AutoSizeableTextView -> (textView as AutoSizeableTextView)
                    .setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            }
        }
    }
}
