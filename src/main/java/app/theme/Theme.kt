/*
 * Wraps composable content in a MaterialTheme whose colours and shapes come from DlsTheme. It
 * first calls DlsTheme.initialize with the composition's Context, then maps brand, grey and dimmed
 * tokens onto Material's light colour roles, and gives every Material text slot one fallback
 * style.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle

import d2.v_2

import app.text.k_2

import g80.y0_2

@Composable
fun ThemedContent(content: @Composable () -> Unit) {
    // One style shared by all thirteen Material text slots below, built from k_2.f and y0_2.v(16)
    // as they stand.
    val fallbackTextStyle = TextStyle(
        fontFamily = k_2.f,
        fontSize = y0_2.v(16),
    )

    // Must run before MaterialTheme reads DlsTheme.colors and shapes below, or the lateinit colors
    // would throw. It runs on every recomposition.
    DlsTheme.initialize(LocalContext.current)

    MaterialTheme(
        colors = lightColors(
            primary = DlsTheme.colors.brandSwatch().dark,
            primaryVariant = DlsTheme.colors.brandSwatch().dark,
            secondary = DlsTheme.colors.brandSwatch().fair,
            secondaryVariant = DlsTheme.colors.brandSwatch().fair,
            background = DlsTheme.colors.dimmedAlpha,
            surface = DlsTheme.colors.grey.light,
            error = v_2.e,
            onPrimary = DlsTheme.colors.brandSwatch().fair,
            onSecondary = DlsTheme.colors.brandSwatch().dark,
            onBackground = DlsTheme.colors.brandSwatch().dark,
            onSurface = DlsTheme.colors.grey.onyx,
            onError = DlsTheme.colors.dimmedAlpha,
        ),
        typography = androidx.compose.material.Typography(
            h1 = fallbackTextStyle,
            h2 = fallbackTextStyle,
            h3 = fallbackTextStyle,
            h4 = fallbackTextStyle,
            h5 = fallbackTextStyle,
            h6 = fallbackTextStyle,
            subtitle1 = fallbackTextStyle,
            subtitle2 = fallbackTextStyle,
            body1 = fallbackTextStyle,
            body2 = fallbackTextStyle,
            button = fallbackTextStyle,
            caption = fallbackTextStyle,
            overline = fallbackTextStyle,
        ),
        shapes = androidx.compose.material.Shapes(
            small = DlsTheme.shapes.roundedExtraSmall,
            medium = DlsTheme.shapes.roundedSmall,
            large = DlsTheme.shapes.roundedMedium,
        ),
        content = { content() },
    )
}
