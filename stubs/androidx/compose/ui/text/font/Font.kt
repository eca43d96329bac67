// Stand-in for androidx.compose.ui.text.font (FontWeight, FontStyle, FontFamily).
package androidx.compose.ui.text.font

import androidx.compose.runtime.Immutable

/**
 * There is no range check here, while Compose's FontWeight throws for a weight outside 1 to 1000.
 */
@Immutable
data class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)

    companion object {
        val Thin = FontWeight(100)
        val ExtraLight = FontWeight(200)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)
        val W400 = Normal
        val W500 = Medium
        val W600 = SemiBold
        val W700 = Bold
    }
}

@Immutable
@JvmInline
value class FontStyle(val value: Int) {
    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}

@Immutable
open class FontFamily(val name: String) {
    /** Finds the typeface of a font family; the stand-in keeps the family. */
    interface Resolver

    companion object {
        val Default = FontFamily("default")
        val SansSerif = FontFamily("sans-serif")
        val Serif = FontFamily("serif")
        val Monospace = FontFamily("monospace")
    }
}

/** A font resource. */
@Immutable
data class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal, val style: FontStyle = FontStyle.Normal)

fun Font(resId: Int, weight: FontWeight = FontWeight.Normal): Font = Font(resId, weight, FontStyle.Normal)

fun FontFamily(vararg fonts: Font): FontFamily = FontFamily(fonts.joinToString { it.resId.toString() })

typealias FontFamilyResolver = FontFamily.Resolver

/**
 * This stub ignores the context and resolves nothing, while Compose's resolver loads typefaces.
 */
fun createFontFamilyResolver(context: android.content.Context): FontFamily.Resolver = object : FontFamily.Resolver {}
