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
    val violet: DlsSecondaryColor,
    val accent: DlsAccentColor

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

    // More role tokens, again plain shades of this palette: white on the accent and on buttons,
    // dark-to-light greys for content and neutral surfaces, and a light/dark pair of one hue for
    // each streak state (alert orange, active green, freeze blue, gold ochre).
    val onAccent: v_2 = dimmedAlpha
    val buttonContent: v_2 = dimmedAlpha
    val content: DlsContentColor = DlsContentColor(
        primary = grey.night,
        secondary = grey.heavy,
        tertiary = grey.semi,
        container = grey.light
    )
    val neutral: DlsNeutralColor = DlsNeutralColor(
        textStrong = grey.night,
        textMuted = grey.semi,
        background = dimmedAlpha,
        backgroundMuted = grey.light
    )
    val sphere: DlsSurfaceColor = DlsSurfaceColor(background = grey.light)
    val streak: DlsStrongColor = DlsStrongColor(textStrong = dimmedAlpha, backgroundStrong = orange.dark)
    val active: DlsStateColor = DlsStateColor(text = green.night, background = green.light)
    val freeze: DlsStateColor = DlsStateColor(text = blue.night, background = blue.light)
    val gold: DlsStateColor = DlsStateColor(text = ochre.night, background = ochre.light)

    /** A filled button: the brand's dark shade under the buttonContent label; read on every call like palette. */
    val button: DlsButtonColor
        get() = DlsButtonColor(container = brandSwatch().dark, content = buttonContent)

    /** Read on every call, so primary follows the brand colour current at that moment. */
    val palette: DlsPaletteColor
        get() = DlsPaletteColor(
            primary = brandSwatch().dark,
            accent = accent.primary,
            background = grey.light,
            title = grey.night
        )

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

    data class DlsAccentColor(val primary: v_2, val surface: v_2)

    data class DlsContentColor(val primary: v_2, val secondary: v_2, val tertiary: v_2, val container: v_2)

    data class DlsNeutralColor(
        val textStrong: v_2,
        val textMuted: v_2,
        val background: v_2,
        val backgroundMuted: v_2
    )

    data class DlsSurfaceColor(val background: v_2)

    data class DlsStrongColor(val textStrong: v_2, val backgroundStrong: v_2)

    data class DlsStateColor(val text: v_2, val background: v_2)

    data class DlsButtonColor(val container: v_2, val content: v_2)

    data class DlsPaletteColor(val primary: v_2, val accent: v_2, val background: v_2, val title: v_2)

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
