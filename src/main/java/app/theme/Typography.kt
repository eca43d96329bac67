/*
 * Builds a fixed set of named text styles once, when a Typography is constructed from a screen
 * Configuration. The init block assigns every style property exactly once, each from an a0_2 given
 * a size, font family, weight and letter spacing. The properties are read-only afterwards, and
 * input and buttonLarge simply forward to body and button. Only adaptiveBody depends on the
 * configuration, choosing between two styles already built, so a different configuration needs a
 * new Typography instance.
 */
package app.theme

import android.content.res.Configuration
import app.font.AppFontFamilies
import app.topappbar.isSmallScreen
import app.text.k_2
import app.text.t_2
import app.text.y_2
import g80.y0_2
import z2.a0_2

/**
 * The configuration is a plain constructor parameter, not a property, so it is read only while
 * init runs; any later change to it is never seen by this instance.
 */
class Typography(configuration: Configuration) {

    /**
     * These are declared without initializers, so Kotlin requires init to assign each one before
     * the constructor finishes; adding a property here means adding its assignment below.
     */
    val largeTitle: a0_2
    val title: a0_2
    val subtitle: a0_2
    val headline: a0_2
    val subheadline: a0_2
    val body: a0_2
    val bodyEmphasis: a0_2
    val caption: a0_2
    val footnote: a0_2
    val label: a0_2
    val adaptiveBody: a0_2
    val smallLabel: a0_2
    val overline: a0_2
    val tinyLabel: a0_2
    val micro: a0_2
    val nano: a0_2
    val button: a0_2

    /** Text typed into a field (a question page's answer) takes the body style. */
    val input: a0_2 get() = body

    /** A large button's label (the manage-subscription card) takes the button style. */
    val buttonLarge: a0_2 get() = button

    init {
        val generalFont = AppFontFamilies.general

        a0_2(
            fontSize = y0_2.v(36),
            fontFamily = generalFont,
            fontWeight = y_2.j,
            lineHeight = y0_2.v(38),
        )
        a0_2(
            fontSize = y0_2.v(24),
            fontFamily = generalFont,
            fontWeight = y_2.j,
            fontStyle = t_2(1),
            letterSpacing = y0_2.v(0),
            lineHeight = y0_2.v(36),
        )
        a0_2(
            fontSize = y0_2.v(22),
            fontFamily = generalFont,
            fontWeight = y_2.j,
            fontStyle = t_2(1),
            letterSpacing = y0_2.v(0),
            lineHeight = y0_2.v(30),
        )
        a0_2(
            fontSize = y0_2.v(20),
            fontFamily = generalFont,
            letterSpacing = y0_2.v(0),
            lineHeight = y0_2.v(20),
        )
        a0_2(
            fontSize = y0_2.v(18),
            fontFamily = generalFont,
            letterSpacing = y0_2.v(0),
            lineHeight = y0_2.v(32),
        )
        a0_2(
            fontSize = y0_2.v(18),
            fontFamily = generalFont,
            fontStyle = t_2(1),
            letterSpacing = y0_2.v(0),
            lineHeight = y0_2.v(32),
        )
        a0_2(
            fontSize = y0_2.v(20),
            fontFamily = generalFont,
            fontWeight = y_2.j,
            letterSpacing = y0_2.v(0),
            lineHeight = y0_2.v(28),
        )

        // Every style stored in a property below takes this family, from largeTitle through
        // button.
        val sfFont = k_2.d

        largeTitle = a0_2(
            fontSize = y0_2.v(62),
            fontFamily = sfFont,
            fontWeight = y_2.m,
            letterSpacing = y0_2.u(0.25),
            lineHeight = y0_2.v(50),
        )
        a0_2(
            fontSize = y0_2.v(36),
            fontFamily = sfFont,
            fontWeight = y_2.m,
            letterSpacing = y0_2.v(0),
            lineHeight = y0_2.v(40),
        )
        // title passes no lineHeight, unlike largeTitle and subtitle, so whatever a0_2 uses when
        // it is omitted applies here; the same holds for most of the styles that follow.
        title = a0_2(
            fontSize = y0_2.v(32),
            fontFamily = sfFont,
            fontWeight = y_2.k,
            letterSpacing = y0_2.v(0),
        )
        subtitle = a0_2(
            fontSize = y0_2.v(24),
            fontFamily = sfFont,
            fontWeight = y_2.m,
            letterSpacing = y0_2.v(0),
            lineHeight = y0_2.v(26),
        )
        headline = a0_2(
            fontSize = y0_2.v(24),
            fontFamily = sfFont,
            fontWeight = y_2.k,
            letterSpacing = y0_2.v(0),
        )
        subheadline = a0_2(
            fontSize = y0_2.v(20),
            fontFamily = sfFont,
            fontWeight = y_2.k,
            letterSpacing = y0_2.u(0.15),
        )
        body = a0_2(
            fontSize = y0_2.v(18),
            fontFamily = sfFont,
            fontWeight = y_2.k,
            letterSpacing = y0_2.u(0.2),
            lineHeight = y0_2.v(22),
        )
        a0_2(
            fontSize = y0_2.v(24),
            fontFamily = sfFont,
            fontWeight = y_2.i,
            letterSpacing = y0_2.v(0),
        )
        bodyEmphasis = a0_2(
            fontSize = y0_2.v(16),
            fontFamily = sfFont,
            fontWeight = y_2.i,
            letterSpacing = y0_2.v(0),
        )
        caption = a0_2(
            fontSize = y0_2.v(16),
            fontFamily = sfFont,
            fontWeight = y_2.k,
            letterSpacing = y0_2.u(0.5),
        )
        a0_2(
            fontSize = y0_2.v(15),
            fontFamily = sfFont,
            fontWeight = y_2.j,
            letterSpacing = y0_2.u(0.3),
        )
        // footnote at size 18 is larger than bodyEmphasis and caption at 16 and matches body's
        // size; it is also the style adaptiveBody takes when the screen is not small.
        footnote = a0_2(
            fontSize = y0_2.v(18),
            fontFamily = sfFont,
            fontWeight = y_2.i,
            letterSpacing = y0_2.v(0),
        )

        label = a0_2(
            fontSize = y0_2.v(14),
            fontFamily = sfFont,
            fontWeight = y_2.i,
            letterSpacing = y0_2.v(0),
        )

        // adaptiveBody holds the same instance as one of the two styles: on a small screen it is
        // label (size 14), otherwise footnote (size 18). Both are assigned above, and this order
        // is required, because Kotlin rejects reading a val before it is initialized.
        adaptiveBody = if (configuration.isSmallScreen()) label else footnote


        smallLabel = a0_2(
            fontSize = y0_2.v(15),
            fontFamily = sfFont,
            fontWeight = y_2.h,
            letterSpacing = y0_2.u(0.2),
        )
        overline = a0_2(
            fontSize = y0_2.v(16),
            fontFamily = sfFont,
            fontWeight = y_2.h,
            letterSpacing = y0_2.u(0.5),
        )
        tinyLabel = a0_2(
            fontSize = y0_2.v(14),
            fontFamily = sfFont,
            fontWeight = y_2.h,
            letterSpacing = y0_2.u(0.25),
        )
        micro = a0_2(
            fontSize = y0_2.v(13),
            fontFamily = sfFont,
            fontWeight = y_2.h,
            letterSpacing = y0_2.u(0.15),
        )

        a0_2(
            fontSize = y0_2.v(12),
            fontFamily = sfFont,
            fontWeight = y_2.k,
            letterSpacing = y0_2.u(0.1),
            lineHeight = y0_2.v(16),
        )
        nano = a0_2(
            fontSize = y0_2.v(12),
            fontFamily = sfFont,
            fontWeight = y_2.i,
            letterSpacing = y0_2.v(0),
        )

        a0_2(
            fontSize = y0_2.v(10),
            fontFamily = sfFont,
            fontWeight = y_2.h,
            letterSpacing = y0_2.u(1.5),
        )

        a0_2(
            fontSize = y0_2.v(10),
            fontFamily = sfFont,
            fontWeight = y_2.i,
            letterSpacing = y0_2.u(0.2),
        )

        a0_2(
            fontSize = y0_2.v(14),
            fontFamily = sfFont,
            fontWeight = y_2.h,
            letterSpacing = y0_2.v(0),
        )

        a0_2(
            fontSize = y0_2.v(13),
            fontFamily = sfFont,
            fontWeight = y_2.h,
            letterSpacing = y0_2.v(0),
        )

        // button is the only stored style that sets fontStyle. buttonLarge returns this same
        // instance, so any change here changes both.
        button = a0_2(
            fontSize = y0_2.v(16),
            fontFamily = sfFont,
            fontStyle = t_2(1),
            fontWeight = y_2.k,
            letterSpacing = y0_2.u(0.4)
        )
    }
}
