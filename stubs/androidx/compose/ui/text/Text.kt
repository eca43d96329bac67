// Stand-in for androidx.compose.ui.text (TextStyle, fonts, alignment, TextFieldValue, keyboard
// options): text settings as values.
package androidx.compose.ui.text

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

@Immutable
data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
) {
    /**
     * The shipped build's form with text sizes packed in longs (unit in the high 32 bits, 1 sp and
     * 2 em, float bits of the value in the low 32 bits; 0 for unspecified), as g80.y0_2 packs them.
     */
    constructor(
        fontSize: Long,
        fontFamily: FontFamily? = null,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        letterSpacing: Long = 0L,
        lineHeight: Long = 0L,
    ) : this(
        fontSize = unpackTextUnit(fontSize),
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = unpackTextUnit(letterSpacing),
        lineHeight = unpackTextUnit(lineHeight),
    )

    /** The shipped build's positional form: colour, packed sizes as above, then its defaults mask. */
    constructor(
        color: Color,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        lineHeight: Long,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(
        color = color,
        fontSize = unpackTextUnit(fontSize),
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = unpackTextUnit(letterSpacing),
        lineHeight = unpackTextUnit(lineHeight),
    )

    fun merge(other: TextStyle?): TextStyle {
        if (other == null) return this
        return TextStyle(
            color = if (other.color != Color.Unspecified) other.color else color,
            fontSize = if (other.fontSize != TextUnit.Unspecified) other.fontSize else fontSize,
            fontWeight = other.fontWeight ?: fontWeight,
            fontStyle = other.fontStyle ?: fontStyle,
            fontFamily = other.fontFamily ?: fontFamily,
            letterSpacing = if (other.letterSpacing != TextUnit.Unspecified) other.letterSpacing else letterSpacing,
            textDecoration = other.textDecoration ?: textDecoration,
            textAlign = other.textAlign ?: textAlign,
            lineHeight = if (other.lineHeight != TextUnit.Unspecified) other.lineHeight else lineHeight,
        )
    }

    companion object {
        val Default = TextStyle()
    }
}

/** A text size packed in a long (see TextStyle's packed constructor) as a TextUnit. */
internal fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when (packed ushr 32) {
        1L -> TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
        2L -> TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}

/** A text range with its style; the stand-in keeps the plain text. */
@Immutable
class AnnotatedString(val text: String) : CharSequence by text {
    override fun toString() = text
}

@Immutable
data class TextRange(val start: Int, val end: Int) {
    constructor(index: Int) : this(index, index)

    companion object {
        val Zero = TextRange(0, 0)
    }
}

fun String.toUpperCase(locale: androidx.compose.ui.text.intl.Locale): String = uppercase(locale.platformLocale)
