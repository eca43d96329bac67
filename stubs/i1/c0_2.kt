// Stand-in for a shipped-build (obfuscated) class of Compose Material's ButtonDefaults: a is
// buttonColors (background colour, then content, disabled background and disabled content colours
// as packed longs, 0 for the default, then the composer, its change flags and the defaults mask).
// The defaults are those of the ButtonDefaults stand-in: white content, light grey / grey disabled.
package i1

import androidx.compose.material.ButtonColors
import androidx.compose.ui.graphics.Color

object c0_2 {
    private fun orDefault(packed: Long, default: Color): Color = if (packed == 0L) default else Color(packed.toULong())

    @JvmStatic
    fun a(backgroundColor: Color, contentColor: Long, disabledBackgroundColor: Long, disabledContentColor: Long,
          composer: n1.h_2, changed: Int, defaults: Int): ButtonColors {
        val content = orDefault(contentColor, Color.White)
        val disabledBackground = orDefault(disabledBackgroundColor, Color.LightGray)
        val disabledContent = orDefault(disabledContentColor, Color.Gray)
        return object : ButtonColors {
            override fun backgroundColor(enabled: Boolean) = if (enabled) backgroundColor else disabledBackground
            override fun contentColor(enabled: Boolean) = if (enabled) content else disabledContent
        }
    }
}
