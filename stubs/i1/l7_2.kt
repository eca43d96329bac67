// Stand-in for a shipped-build (obfuscated) name of Compose Material's Typography as the decompiled
// composables use it: it holds a Material Typography (handed on to the Typography stand-in); a is
// its copy with the thirteen styles in Material's order (h1, h2, h3, h4, h5, h6, subtitle1,
// subtitle2, body1, body2, button, caption, overline), each bit of the defaults mask keeping the
// style of that position.
package i1

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

class l7_2(@JvmField val typography: Typography = Typography()) {
    companion object {
        @JvmStatic
        fun a(
            base: l7_2, h1: TextStyle?, h2: TextStyle?, h3: TextStyle?, h4: TextStyle?, h5: TextStyle?,
            h6: TextStyle?, subtitle1: TextStyle?, subtitle2: TextStyle?, body1: TextStyle?,
            body2: TextStyle?, button: TextStyle?, caption: TextStyle?, overline: TextStyle?,
            defaults: Int,
        ): l7_2 {
            val t = base.typography
            fun pick(index: Int, given: TextStyle?, kept: TextStyle): TextStyle =
                if (defaults and (1 shl index) != 0 || given == null) kept else given
            return l7_2(
                Typography(
                    h1 = pick(0, h1, t.h1),
                    h2 = pick(1, h2, t.h2),
                    h3 = pick(2, h3, t.h3),
                    h4 = pick(3, h4, t.h4),
                    h5 = pick(4, h5, t.h5),
                    h6 = pick(5, h6, t.h6),
                    subtitle1 = pick(6, subtitle1, t.subtitle1),
                    subtitle2 = pick(7, subtitle2, t.subtitle2),
                    body1 = pick(8, body1, t.body1),
                    body2 = pick(9, body2, t.body2),
                    button = pick(10, button, t.button),
                    caption = pick(11, caption, t.caption),
                    overline = pick(12, overline, t.overline),
                )
            )
        }
    }
}
