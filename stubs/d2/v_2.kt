// Stand-in for the shipped build's obfuscated name of Compose's Color: the Color stand-in itself
// (its companion holds the shipped names b, d, e, h and b(color, alpha)); v_2(packed) boxes a packed
// colour value as the shipped constructor does.
package d2

import androidx.compose.ui.graphics.Color

typealias v_2 = Color

fun v_2(packed: Long): Color = Color(packed.toULong())
