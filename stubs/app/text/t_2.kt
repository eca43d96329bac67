// Stand-in for a shipped-build (obfuscated) name of Compose's FontStyle (t_2(1) is italic): the
// Compose stand-in's FontStyle.
package app.text

typealias t_2 = androidx.compose.ui.text.font.FontStyle
