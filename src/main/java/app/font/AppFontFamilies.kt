package app.font

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's font families for Compose text. The app ships no font files, so the general family is
 * the platform's default one.
 */
object AppFontFamilies {
    val general: FontFamily = FontFamily.Default
}
