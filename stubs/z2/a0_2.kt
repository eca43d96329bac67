// Stand-in for a shipped-build (obfuscated) name of Compose's TextStyle, as the app's composables
// construct it (named, or positionally with packed text sizes): the Compose stand-in's TextStyle.
package z2

typealias a0_2 = androidx.compose.ui.text.TextStyle
