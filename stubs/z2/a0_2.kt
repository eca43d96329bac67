// Stand-in for a shipped-build (obfuscated) name of Compose's TextStyle, as the app's composables
// construct it (named, or positionally with packed text sizes): the Compose stand-in's TextStyle.
// The positional form with its colour packed in a long (as w2.b_2.a gives it) is the function below
// (on the JVM it is the Color form's signature, so TextStyle itself cannot declare it).
package z2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

typealias a0_2 = androidx.compose.ui.text.TextStyle

fun a0_2(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    lineHeight: Long,
    defaults: Int,
): TextStyle = TextStyle(Color(color.toULong()), fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, lineHeight, defaults)
