package app.colors

/**
 * The theme's brand colours as hex strings (#RRGGBB, or #AARRGGBB with alpha), for code that
 * styles text or web content outside Compose.
 */
interface ThemeHexColors {
    val onyxHex: String
    val nightHex: String
    val mediumHex: String
    val heavyHex: String
    val dimmedAlphaHex: String
}
