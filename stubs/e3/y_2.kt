// Stand-in for a shipped-build (obfuscated) name of Compose UI's FontWeight (ui.text.font), the type
// of a weight a decompiled composable hands on to its text: the FontWeight stand-in itself.
package e3

typealias y_2 = androidx.compose.ui.text.font.FontWeight
