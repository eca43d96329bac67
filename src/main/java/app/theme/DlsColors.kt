package app.theme

import d2.v_2

/**
 * Two instances with equal swatches compare equal even if their alphas differ, because dimmedAlpha
 * and fadedAlpha are declared in the body and so are left out of equals, hashCode, copy and
 * toString.
 */
data class DlsColors(
    val pink: DlsPrimaryColor,
    val purple: DlsPrimaryColor,
    val cobalt: DlsPrimaryColor,
    val turquoise: DlsPrimaryColor,
    val mint: DlsPrimaryColor,
    val grey: DlsGreyColor,
    val jade: DlsSecondaryColor,
    val green: DlsSecondaryColor,
    val yellow: DlsSecondaryColor,
    val ochre: DlsSecondaryColor,
    val orange: DlsSecondaryColor,
    val blue: DlsSecondaryColor,
    val azure: DlsSecondaryColor,
    val violet: DlsSecondaryColor

) {

    val dimmedAlpha: v_2 = v_2.d
    val fadedAlpha: v_2 = v_2.b

    // Role tokens the screens read, taken from this palette's swatches (DlsTheme passes none of
    // them): background and surface as ThemedContent's Material colours use them, text in grey
    // shades that stay readable on the background, reward in yellow, the gold trophy in ochre, and
    // a black scrim that callers fade with their own alpha.
    val background: v_2 = dimmedAlpha
    val surface: v_2 = grey.light
    val scrim: v_2 = v_2.b
    val text: DlsTextColor = DlsTextColor(
        primary = grey.night,
        secondary = grey.heavy,
        tertiary = grey.semi,
        muted = grey.medium,
        highlight = grey.light
    )
    val reward: DlsRewardColor = DlsRewardColor(
        content = yellow.night,
        container = yellow.light,
        containerAccent = yellow.dark
    )
    val trophy: DlsTrophyColor = DlsTrophyColor(gold = ochre.dark)

    /**
     * The when has no else branch, so adding a BrandColor value fails to compile until it is
     * mapped here. DlsBrand.brandColor is read on every call, so the result follows its current
     * value.
     */
    fun brandSwatch(): DlsPrimaryColor = when (DlsBrand.brandColor) {
        BrandColor.Pink -> pink
        BrandColor.Purple -> purple
        BrandColor.Cobalt -> cobalt
        BrandColor.Turquoise -> turquoise
        BrandColor.Mint -> mint
    }

    data class DlsGreyColor(
        val onyx: v_2,
        val night: v_2,
        override val dark: v_2,
        val heavy: v_2,
        val semi: v_2,
        val medium: v_2,
        val base: v_2,
        override val light: v_2,
        override val fair: v_2
    ) : DlsColors.ColorTone

    data class DlsPrimaryColor(
        val onyx: v_2,
        val night: v_2,
        override val dark: v_2,
        val heavy: v_2,
        val bright: v_2,
        val semi: v_2,
        val medium: v_2,
        val base: v_2,
        override val light: v_2,
        override val fair: v_2
    ) : DlsColors.ColorTone

    data class DlsSecondaryColor(
        val night: v_2,
        override val dark: v_2,
        val heavy: v_2,
        val bright: v_2,
        val base: v_2,
        override val light: v_2,
        override val fair: v_2
    ) : DlsColors.ColorTone

    data class DlsTextColor(
        val primary: v_2,
        val secondary: v_2,
        val tertiary: v_2,
        val muted: v_2,
        val highlight: v_2
    )

    data class DlsRewardColor(val content: v_2, val container: v_2, val containerAccent: v_2)

    data class DlsTrophyColor(val gold: v_2)

    /**
     * Sealed, so only types in this module and package can implement it; all three swatch kinds
     * share dark, light and fair.
     */
    sealed interface ColorTone {
        val dark: v_2
        val light: v_2
        val fair: v_2
    }
}
