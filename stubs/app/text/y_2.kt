// Stand-in for a shipped-build (obfuscated) holder of Compose font weights as the app's composables
// read them (y_2.h .. y_2.m). The six names are six weights, read from what their callers style:
// k the body and plain titles (400), i emphasised body, footnotes and buttons (500), h small labels
// and overlines (600), j headings (700), l the notification card's title (800), m large titles (900).
package app.text

import androidx.compose.ui.text.font.FontWeight

object y_2 {
    @JvmField val h: FontWeight = FontWeight.SemiBold
    @JvmField val i: FontWeight = FontWeight.Medium
    @JvmField val j: FontWeight = FontWeight.Bold
    @JvmField val k: FontWeight = FontWeight.Normal
    @JvmField val l: FontWeight = FontWeight.ExtraBold
    @JvmField val m: FontWeight = FontWeight.Black
}
