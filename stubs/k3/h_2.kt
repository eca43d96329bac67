// Stand-in for a shipped-build (obfuscated) name of Compose UI's TextAlign (h_2(3) is Center): the
// TextAlign stand-in itself.
package k3

typealias h_2 = androidx.compose.ui.text.style.TextAlign
