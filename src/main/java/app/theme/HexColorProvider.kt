package app.theme

import android.graphics.Color
import app.colors.ThemeHexColors
import d2.v_2
import java.util.Locale
import ua0.b_2

/**
 * Implementation of [ThemeHexColors] to provide hex strings for the theme colors.
 */
class HexColorProvider : ThemeHexColors {
    private val theme = DlsTheme

    /**
     * Getters rather than stored values, so every read formats the swatch for the brand colour
     * current at that moment.
     */
    override val onyxHex: String get() = formatColor(theme.colors.brandSwatch().onyx)
    override val nightHex: String get() = formatColor(theme.colors.brandSwatch().night)
    override val mediumHex: String get() = formatColor(theme.colors.brandSwatch().medium)
    override val heavyHex: String get() = formatColor(theme.colors.brandSwatch().heavy)
    override val dimmedAlphaHex: String get() = formatColor(theme.colors.dimmedAlpha)

    // Colors without alpha are written as #RRGGBB, others as #AARRGGBB.
    private fun formatColor(color: v_2): String {
        val argb = b_2.Q(color)
        val alpha = Color.alpha(argb)
        // Locale.ROOT keeps the hex digits ASCII whatever the default locale is. For opaque colours
        // the alpha byte is masked off, so %06X yields exactly six digits. For example, 0x80FF0000 gives
        // "#80FF0000".
        return if (alpha < 255) String.format(Locale.ROOT, "#%08X", argb)
        else String.format(Locale.ROOT, "#%06X", argb and 0xFFFFFF)
    }
}
