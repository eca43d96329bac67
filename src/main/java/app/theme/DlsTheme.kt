/*
 * Builds the app's colour palettes from Android colour resources and publishes them, along with
 * typography and shapes, through one global object. A caller passes a Context to initialize. It
 * reads each hue's shade resources in a fixed order, wraps each int in a Compose Color, and groups
 * the shades into DlsPrimaryColor, DlsGreyColor or DlsSecondaryColor swatches. It then hands all
 * fourteen swatches plus an accent to DlsColors. Typography is built from the same Context's
 * configuration. colors and typography stay unset until initialize has run, so every reader
 * depends on that call coming first, while shapes is ready from the start.
 */
package app.theme

import android.content.Context

import androidx.compose.ui.graphics.Color

import app.theme.DlsColors.DlsGreyColor
import app.theme.DlsColors.DlsPrimaryColor
import app.theme.DlsColors.DlsSecondaryColor

import co.sylavik.app.R

/**
 * A Kotlin object, so its three properties are process-wide state shared by every caller, and
 * whatever initialize stores last is what all readers see.
 */
object DlsTheme {
    /**
     * Reading this before initialize has assigned it throws UninitializedPropertyAccessException;
     * the private setter leaves initialize as the only place that can assign it.
     */
    lateinit var colors: DlsColors
        private set

    /**
     * Follows the same lateinit rule as colors. ThemedContent does not read it, so it is only
     * filled here for other readers.
     */
    lateinit var typography: Typography
        private set

    /**
     * Assigned at declaration rather than in initialize, so it can be read even before initialize
     * has run.
     */
    val shapes = Shapes

    /**
     * Has no guard against repeat calls: each call re-reads every resource and replaces colors and
     * typography with new instances. ThemedContent calls it while composing, so this work repeats
     * whenever that composable recomposes.
     */
    fun initialize(context: Context) {

        // Fetched once and reused for every lookup below. Any colour id missing from the resources
        // makes getColor throw Resources.NotFoundException, which aborts initialize before colors
        // is assigned.
        val resources = context.resources

        // getColor returns a packed ARGB int, and Color(Int) reads it as ARGB, so an int such as
        // 0xFF00FF00 becomes an opaque green with alpha 1.0.
        val pinkPrimaryColor = Color(resources.getColor(R.color.dls_pink_onyx))
        val pinkPrimaryColor90 = Color(resources.getColor(R.color.dls_pink_night))
        val pinkPrimaryColor80 = Color(resources.getColor(R.color.dls_pink_dark))
        val pinkPrimaryColor70 = Color(resources.getColor(R.color.dls_pink_heavy))
        val pinkPrimaryColor60 = Color(resources.getColor(R.color.dls_pink_bright))
        val pinkPrimaryColor50 = Color(resources.getColor(R.color.dls_pink_semi))
        val pinkPrimaryColor40 = Color(resources.getColor(R.color.dls_pink_medium))
        val pinkPrimaryColor30 = Color(resources.getColor(R.color.dls_pink_base))
        val pinkPrimaryColor20 = Color(resources.getColor(R.color.dls_pink_light))
        val pinkPrimaryColor10 = Color(resources.getColor(R.color.dls_pink_fair))

        // The arguments are positional and all of type Color, so the compiler cannot catch a
        // swapped pair: onyx goes first, then 90 down to 10, following the resource suffixes onyx,
        // night, dark, heavy, bright, semi, medium, base, light, fair.
        val pinkPrimaryColors = DlsPrimaryColor(
            pinkPrimaryColor,
            pinkPrimaryColor90,
            pinkPrimaryColor80,
            pinkPrimaryColor70,
            pinkPrimaryColor60,
            pinkPrimaryColor50,
            pinkPrimaryColor40,
            pinkPrimaryColor30,
            pinkPrimaryColor20,
            pinkPrimaryColor10
        )

        // Reads the same ten resource suffixes, in the same order, as the pink block, so each
        // position in the two swatches holds the matching shade of its hue.
        val purplePrimaryColor = Color(resources.getColor(R.color.dls_purple_onyx))
        val purplePrimaryColor90 = Color(resources.getColor(R.color.dls_purple_night))
        val purplePrimaryColor80 = Color(resources.getColor(R.color.dls_purple_dark))
        val purplePrimaryColor70 = Color(resources.getColor(R.color.dls_purple_heavy))
        val purplePrimaryColor60 = Color(resources.getColor(R.color.dls_purple_bright))
        val purplePrimaryColor50 = Color(resources.getColor(R.color.dls_purple_semi))
        val purplePrimaryColor40 = Color(resources.getColor(R.color.dls_purple_medium))
        val purplePrimaryColor30 = Color(resources.getColor(R.color.dls_purple_base))
        val purplePrimaryColor20 = Color(resources.getColor(R.color.dls_purple_light))
        val purplePrimaryColor10 = Color(resources.getColor(R.color.dls_purple_fair))

        // Arguments follow the pink call slot for slot. If a shade is added to DlsPrimaryColor,
        // each of its five calls must supply it unless the new parameter has a default.
        val purplePrimaryColors = DlsPrimaryColor(
            purplePrimaryColor,
            purplePrimaryColor90,
            purplePrimaryColor80,
            purplePrimaryColor70,
            purplePrimaryColor60,
            purplePrimaryColor50,
            purplePrimaryColor40,
            purplePrimaryColor30,
            purplePrimaryColor20,
            purplePrimaryColor10,
        )

        // Same ten-suffix pattern, read here from the cobalt resources.
        val cobaltPrimaryColor = Color(resources.getColor(R.color.dls_cobalt_onyx))
        val cobaltPrimaryColor90 = Color(resources.getColor(R.color.dls_cobalt_night))
        val cobaltPrimaryColor80 = Color(resources.getColor(R.color.dls_cobalt_dark))
        val cobaltPrimaryColor70 = Color(resources.getColor(R.color.dls_cobalt_heavy))
        val cobaltPrimaryColor60 = Color(resources.getColor(R.color.dls_cobalt_bright))
        val cobaltPrimaryColor50 = Color(resources.getColor(R.color.dls_cobalt_semi))
        val cobaltPrimaryColor40 = Color(resources.getColor(R.color.dls_cobalt_medium))
        val cobaltPrimaryColor30 = Color(resources.getColor(R.color.dls_cobalt_base))
        val cobaltPrimaryColor20 = Color(resources.getColor(R.color.dls_cobalt_light))
        val cobaltPrimaryColor10 = Color(resources.getColor(R.color.dls_cobalt_fair))

        // Passed to DlsColors as the cobalt argument; the positional order matches the other
        // ten-shade swatches.
        val cobaltPrimaryColors = DlsPrimaryColor(
            cobaltPrimaryColor,
            cobaltPrimaryColor90,
            cobaltPrimaryColor80,
            cobaltPrimaryColor70,
            cobaltPrimaryColor60,
            cobaltPrimaryColor50,
            cobaltPrimaryColor40,
            cobaltPrimaryColor30,
            cobaltPrimaryColor20,
            cobaltPrimaryColor10
        )

        // Same ten-suffix pattern, read here from the turquoise resources.
        val turquoisePrimaryColor = Color(resources.getColor(R.color.dls_turquoise_onyx))
        val turquoisePrimaryColor90 = Color(resources.getColor(R.color.dls_turquoise_night))
        val turquoisePrimaryColor80 = Color(resources.getColor(R.color.dls_turquoise_dark))
        val turquoisePrimaryColor70 = Color(resources.getColor(R.color.dls_turquoise_heavy))
        val turquoisePrimaryColor60 = Color(resources.getColor(R.color.dls_turquoise_bright))
        val turquoisePrimaryColor50 = Color(resources.getColor(R.color.dls_turquoise_semi))
        val turquoisePrimaryColor40 = Color(resources.getColor(R.color.dls_turquoise_medium))
        val turquoisePrimaryColor30 = Color(resources.getColor(R.color.dls_turquoise_base))
        val turquoisePrimaryColor20 = Color(resources.getColor(R.color.dls_turquoise_light))
        val turquoisePrimaryColor10 = Color(resources.getColor(R.color.dls_turquoise_fair))

        // Ten shades in the same order as pink, purple and cobalt, so any index or property read
        // on one of these swatches maps to the same tone level across hues.
        val turquoisePrimaryColors = DlsPrimaryColor(
            turquoisePrimaryColor,
            turquoisePrimaryColor90,
            turquoisePrimaryColor80,
            turquoisePrimaryColor70,
            turquoisePrimaryColor60,
            turquoisePrimaryColor50,
            turquoisePrimaryColor40,
            turquoisePrimaryColor30,
            turquoisePrimaryColor20,
            turquoisePrimaryColor10
        )

        // Same ten-suffix pattern, read here from the mint resources; mint is the last of the five
        // ten-shade families.
        val mintPrimaryColor = Color(resources.getColor(R.color.dls_mint_onyx))
        val mintPrimaryColor90 = Color(resources.getColor(R.color.dls_mint_night))
        val mintPrimaryColor80 = Color(resources.getColor(R.color.dls_mint_dark))
        val mintPrimaryColor70 = Color(resources.getColor(R.color.dls_mint_heavy))
        val mintPrimaryColor60 = Color(resources.getColor(R.color.dls_mint_bright))
        val mintPrimaryColor50 = Color(resources.getColor(R.color.dls_mint_semi))
        val mintPrimaryColor40 = Color(resources.getColor(R.color.dls_mint_medium))
        val mintPrimaryColor30 = Color(resources.getColor(R.color.dls_mint_base))
        val mintPrimaryColor20 = Color(resources.getColor(R.color.dls_mint_light))
        val mintPrimaryColor10 = Color(resources.getColor(R.color.dls_mint_fair))

        // Built the same way as the other DlsPrimaryColor swatches and passed as the mint
        // argument.
        val mintPrimaryColors = DlsPrimaryColor(
            mintPrimaryColor,
            mintPrimaryColor90,
            mintPrimaryColor80,
            mintPrimaryColor70,
            mintPrimaryColor60,
            mintPrimaryColor50,
            mintPrimaryColor40,
            mintPrimaryColor30,
            mintPrimaryColor20,
            mintPrimaryColor10
        )


        // Grey reads no _bright resource, so it has nine shades: the 60 step is absent and semi
        // follows heavy directly.
        val greyPrimaryColor = Color(resources.getColor(R.color.dls_grey_onyx))
        val greyPrimaryColor90 = Color(resources.getColor(R.color.dls_grey_night))
        val greyPrimaryColor80 = Color(resources.getColor(R.color.dls_grey_dark))
        val greyPrimaryColor70 = Color(resources.getColor(R.color.dls_grey_heavy))
        val greyPrimaryColor50 = Color(resources.getColor(R.color.dls_grey_semi))
        val greyPrimaryColor40 = Color(resources.getColor(R.color.dls_grey_medium))
        val greyPrimaryColor30 = Color(resources.getColor(R.color.dls_grey_base))
        val greyPrimaryColor20 = Color(resources.getColor(R.color.dls_grey_light))
        val greyPrimaryColor10 = Color(resources.getColor(R.color.dls_grey_fair))

        // DlsGreyColor takes nine positional Colors, and ThemedContent reads grey.light for the
        // Material surface and grey.onyx for onSurface. If these positions shift, those two
        // colours change.
        val greyPrimaryColors = DlsGreyColor(
            greyPrimaryColor,
            greyPrimaryColor90,
            greyPrimaryColor80,
            greyPrimaryColor70,
            greyPrimaryColor50,
            greyPrimaryColor40,
            greyPrimaryColor30,
            greyPrimaryColor20,
            greyPrimaryColor10,
        )

        // Secondary hues have seven shades, starting at night with no onyx, semi or medium. The
        // numeric suffixes only label positions: here _base lands in the 50 slot and _fair in the
        // 30 slot, unlike the ten-shade blocks, where _base is 30 and _fair is 10.
        val jadePrimaryColor90 = Color(resources.getColor(R.color.dls_jade_night))
        val jadePrimaryColor80 = Color(resources.getColor(R.color.dls_jade_dark))
        val jadePrimaryColor70 = Color(resources.getColor(R.color.dls_jade_heavy))
        val jadePrimaryColor60 = Color(resources.getColor(R.color.dls_jade_bright))
        val jadePrimaryColor50 = Color(resources.getColor(R.color.dls_jade_base))
        val jadePrimaryColor40 = Color(resources.getColor(R.color.dls_jade_light))
        val jadePrimaryColor30 = Color(resources.getColor(R.color.dls_jade_fair))

        // DlsSecondaryColor takes seven positional Colors from darkest to palest. The eight
        // families from jade through violet all build this type with the same suffix order.
        val jadePrimaryColors = DlsSecondaryColor(
            jadePrimaryColor90,
            jadePrimaryColor80,
            jadePrimaryColor70,
            jadePrimaryColor60,
            jadePrimaryColor50,
            jadePrimaryColor40,
            jadePrimaryColor30,
        )

        // Same seven-suffix pattern, read here from the green resources.
        val greenPrimaryColor90 = Color(resources.getColor(R.color.dls_green_night))
        val greenPrimaryColor80 = Color(resources.getColor(R.color.dls_green_dark))
        val greenPrimaryColor70 = Color(resources.getColor(R.color.dls_green_heavy))
        val greenPrimaryColor60 = Color(resources.getColor(R.color.dls_green_bright))
        val greenPrimaryColor50 = Color(resources.getColor(R.color.dls_green_base))
        val greenPrimaryColor40 = Color(resources.getColor(R.color.dls_green_light))
        val greenPrimaryColor30 = Color(resources.getColor(R.color.dls_green_fair))

        // Passed as the green argument; positions match the jade swatch.
        val greenPrimaryColors = DlsSecondaryColor(
            greenPrimaryColor90,
            greenPrimaryColor80,
            greenPrimaryColor70,
            greenPrimaryColor60,
            greenPrimaryColor50,
            greenPrimaryColor40,
            greenPrimaryColor30,
        )

        // Same seven-suffix pattern, read here from the yellow resources.
        val yellowPrimaryColor90 = Color(resources.getColor(R.color.dls_yellow_night))
        val yellowPrimaryColor80 = Color(resources.getColor(R.color.dls_yellow_dark))
        val yellowPrimaryColor70 = Color(resources.getColor(R.color.dls_yellow_heavy))
        val yellowPrimaryColor60 = Color(resources.getColor(R.color.dls_yellow_bright))
        val yellowPrimaryColor50 = Color(resources.getColor(R.color.dls_yellow_base))
        val yellowPrimaryColor40 = Color(resources.getColor(R.color.dls_yellow_light))
        val yellowPrimaryColor30 = Color(resources.getColor(R.color.dls_yellow_fair))

        // Passed as the yellow argument; positions match the other seven-shade swatches.
        val yellowPrimaryColors = DlsSecondaryColor(
            yellowPrimaryColor90,
            yellowPrimaryColor80,
            yellowPrimaryColor70,
            yellowPrimaryColor60,
            yellowPrimaryColor50,
            yellowPrimaryColor40,
            yellowPrimaryColor30,
        )

        // Same seven-suffix pattern, read here from the ochre resources and stored under the orche
        // names used below.
        val orchePrimaryColor90 = Color(resources.getColor(R.color.dls_ochre_night))
        val orchePrimaryColor80 = Color(resources.getColor(R.color.dls_ochre_dark))
        val orchePrimaryColor70 = Color(resources.getColor(R.color.dls_ochre_heavy))
        val orchePrimaryColor60 = Color(resources.getColor(R.color.dls_ochre_bright))
        val orchePrimaryColor50 = Color(resources.getColor(R.color.dls_ochre_base))
        val orchePrimaryColor40 = Color(resources.getColor(R.color.dls_ochre_light))
        val orchePrimaryColor30 = Color(resources.getColor(R.color.dls_ochre_fair))

        // Passed to DlsColors as the ochre argument.
        val orchePrimaryColors = DlsSecondaryColor(
            orchePrimaryColor90,
            orchePrimaryColor80,
            orchePrimaryColor70,
            orchePrimaryColor60,
            orchePrimaryColor50,
            orchePrimaryColor40,
            orchePrimaryColor30,
        )

        // Same seven-suffix pattern, read here from the orange resources.
        val orangePrimaryColor90 = Color(resources.getColor(R.color.dls_orange_night))
        val orangePrimaryColor80 = Color(resources.getColor(R.color.dls_orange_dark))
        val orangePrimaryColor70 = Color(resources.getColor(R.color.dls_orange_heavy))
        val orangePrimaryColor60 = Color(resources.getColor(R.color.dls_orange_bright))
        val orangePrimaryColor50 = Color(resources.getColor(R.color.dls_orange_base))
        val orangePrimaryColor40 = Color(resources.getColor(R.color.dls_orange_light))
        val orangePrimaryColor30 = Color(resources.getColor(R.color.dls_orange_fair))

        // Passed as the orange argument; positions match the jade swatch.
        val orangePrimaryColors = DlsSecondaryColor(
            orangePrimaryColor90,
            orangePrimaryColor80,
            orangePrimaryColor70,
            orangePrimaryColor60,
            orangePrimaryColor50,
            orangePrimaryColor40,
            orangePrimaryColor30,
        )

        // Same seven-suffix pattern, read here from the blue resources; the first value is held in
        // bluPrimaryColor90, which the constructor call below uses under that name.
        val bluPrimaryColor90 = Color(resources.getColor(R.color.dls_blue_night))
        val bluePrimaryColor80 = Color(resources.getColor(R.color.dls_blue_dark))
        val bluePrimaryColor70 = Color(resources.getColor(R.color.dls_blue_heavy))
        val bluePrimaryColor60 = Color(resources.getColor(R.color.dls_blue_bright))
        val bluePrimaryColor50 = Color(resources.getColor(R.color.dls_blue_base))
        val bluePrimaryColor40 = Color(resources.getColor(R.color.dls_blue_light))
        val bluePrimaryColor30 = Color(resources.getColor(R.color.dls_blue_fair))

        // Passed as the blue argument, with bluPrimaryColor90 in the darkest slot.
        val bluePrimaryColors = DlsSecondaryColor(
            bluPrimaryColor90,
            bluePrimaryColor80,
            bluePrimaryColor70,
            bluePrimaryColor60,
            bluePrimaryColor50,
            bluePrimaryColor40,
            bluePrimaryColor30,
        )

        // Same seven-suffix pattern, read here from the azure resources.
        val azurePrimaryColor90 = Color(resources.getColor(R.color.dls_azure_night))
        val azurePrimaryColor80 = Color(resources.getColor(R.color.dls_azure_dark))
        val azurePrimaryColor70 = Color(resources.getColor(R.color.dls_azure_heavy))
        val azurePrimaryColor60 = Color(resources.getColor(R.color.dls_azure_bright))
        val azurePrimaryColor50 = Color(resources.getColor(R.color.dls_azure_base))
        val azurePrimaryColor40 = Color(resources.getColor(R.color.dls_azure_light))
        val azurePrimaryColor30 = Color(resources.getColor(R.color.dls_azure_fair))

        // Passed as the azure argument; positions match the other seven-shade swatches.
        val azurePrimaryColors = DlsSecondaryColor(
            azurePrimaryColor90,
            azurePrimaryColor80,
            azurePrimaryColor70,
            azurePrimaryColor60,
            azurePrimaryColor50,
            azurePrimaryColor40,
            azurePrimaryColor30,
        )

        // Same seven-suffix pattern, read here from the violet resources; violet is the last of
        // the eight seven-shade families.
        val violetPrimaryColor90 = Color(resources.getColor(R.color.dls_violet_night))
        val violetPrimaryColor80 = Color(resources.getColor(R.color.dls_violet_dark))
        val violetPrimaryColor70 = Color(resources.getColor(R.color.dls_violet_heavy))
        val violetPrimaryColor60 = Color(resources.getColor(R.color.dls_violet_bright))
        val violetPrimaryColor50 = Color(resources.getColor(R.color.dls_violet_base))
        val violetPrimaryColor40 = Color(resources.getColor(R.color.dls_violet_light))
        val violetPrimaryColor30 = Color(resources.getColor(R.color.dls_violet_fair))

        // Passed as the violet argument, the last swatch handed to DlsColors before the accent.
        val violetPrimaryColors = DlsSecondaryColor(
            violetPrimaryColor90,
            violetPrimaryColor80,
            violetPrimaryColor70,
            violetPrimaryColor60,
            violetPrimaryColor50,
            violetPrimaryColor40,
            violetPrimaryColor30,
        )

        // Each swatch is passed under its hue name; DlsColors derives the role tokens from them.
        colors = DlsColors(
            pink = pinkPrimaryColors,
            purple = purplePrimaryColors,
            cobalt = cobaltPrimaryColors,
            turquoise = turquoisePrimaryColors,
            mint = mintPrimaryColors,
            grey = greyPrimaryColors,
            jade = jadePrimaryColors,
            green = greenPrimaryColors,
            yellow = yellowPrimaryColors,
            ochre = orchePrimaryColors,
            orange = orangePrimaryColors,
            blue = bluePrimaryColors,
            azure = azurePrimaryColors,
            violet = violetPrimaryColors,
            // The accent comes from the app's theme_color_accent; its surface is pink's palest shade.
            accent = DlsColors.DlsAccentColor(
                Color(resources.getColor(R.color.theme_color_accent)),
                pinkPrimaryColor10
            ),
        )

        // Built from the configuration current at this call. A later configuration change reaches
        // typography only when initialize runs again.
        typography = Typography(context.resources.configuration)
    }
}
