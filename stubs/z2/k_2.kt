// Stand-in for a shipped-build (obfuscated) name of Compose UI text's laid-out paragraph, as the app's
// text sizing reads it: b its line count. Without a text renderer the lines are the text's explicit
// line breaks, and the widths are not measured.
package z2

import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle

class k_2(val text: String, val style: TextStyle) : ParagraphIntrinsics {
    override val minIntrinsicWidth: Float get() = 0f
    override val maxIntrinsicWidth: Float get() = 0f

    fun b(): Int = text.split('\n').size
}
