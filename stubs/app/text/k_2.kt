// Stand-in for a shipped-build (obfuscated) holder of Compose font families as the app reads them:
// d the sans-serif family the design system's display styles use, f the platform default that
// ThemedContent gives every Material text slot.
package app.text

import androidx.compose.ui.text.font.FontFamily

object k_2 {
    @JvmField val d: FontFamily = FontFamily.SansSerif
    @JvmField val f: FontFamily = FontFamily.Default
}
