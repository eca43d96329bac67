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
