// Stand-in for Compose UI text's ParagraphIntrinsics: a paragraph's text laid out in a style. There
// is no text renderer here, so the intrinsics are the shipped build's paragraph (z2.k_2), which
// counts the text's explicit lines.
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

interface ParagraphIntrinsics {
    val minIntrinsicWidth: Float
    val maxIntrinsicWidth: Float
}

fun ParagraphIntrinsics(
    text: String,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    spanStyles: List<Any> = emptyList(),
    placeholders: List<Any> = emptyList(),
): ParagraphIntrinsics = z2.k_2(text, style)
